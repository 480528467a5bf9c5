/*
 * Holds the state of the music-player screen. It wraps the repository, the media service
 * connection and the stored preferences, and exposes LiveData to the UI. The current song, set
 * through setCurrentSong, drives three switchMap chains built in the constructor: favourite
 * status, the database record with its artists, and the API record. A separate favourite-change
 * flag drives the like and unlike API calls. Playback commands go through cached
 * TransportControls, which playSong or a playlist subscription callback fill in. The repeat and
 * shuffle flags are kept here and pushed to the player after each playlist load.
 */
package com.jallero.aghanielcartoon.data;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.PlaybackStatExt;
import com.jallero.aghanielcartoon.mediaplayer.client.MusicServiceConnection;
import com.jallero.aghanielcartoon.network.model.Resource;
import com.jallero.aghanielcartoon.utilities.AppUtility;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.jallero.aghanielcartoon.utilities.livedataUtils.CombinedLiveData;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class SongsViewModel extends ViewModel {

    private final SongsRepository repository;
    private final MusicServiceConnection musicServiceConnection;
    private final MyPreferenceManger myPreferenceManger;
    /**
     * Song list from the repository's database query; it is fetched once at construction and every
     * getSongsFromDB call returns the same object.
     */
    private final LiveData<List<Song>> cartoonsFromDBLiveData;
    public MutableLiveData<PlaybackStateCompat> playbackState;
    private final MutableLiveData<MediaMetadataCompat> currentlyPlayingSong;
    private final MutableLiveData<Boolean> isLyricsViewInFullScreen = new MutableLiveData<>(false);
    private final CombinedLiveData<Boolean, Boolean> isLoadingInSongFragment;
    private LiveData<Resource<Song>> currentSongFromApi;
    private LiveData<Resource<Song>> currentSongLikesFromApi;
    /**
     * Starts at -1 before any index has been set.
     */
    public MutableLiveData<Integer> selectedIndexMutableLiveData = new MutableLiveData<>(-1);
    private final MutableLiveData<Boolean> isShuffleModeAllMutableLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> repeatModeMutableLiveData = new MutableLiveData<>(false);
    /**
     * Placeholder only; checkIfInFavorite in the constructor replaces it with a switchMap on the
     * current song.
     */
    private LiveData<Boolean> isInFavoriteLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isInFavoriteChangedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Song> currentSongMutableLiveData = new MutableLiveData<>();
    /**
     * Placeholder only; updateCurrentSong in the constructor replaces it with a switchMap on the
     * current song.
     */
    private LiveData<SongWithArtists> currentSongFromDB = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canPlayNext = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> canPlayPrevious = new MutableLiveData<>(true);
    /**
     * Cached controls: null until playSong or a playlist subscription fetches them, and reset to
     * null in onCleared when a playlist id is stored.
     */
    private MediaControllerCompat.TransportControls transportControls = null;
    private final MutableLiveData<List<Song>> currentlyPlayingSongs = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isCurrentDestinationSongFragment = new MutableLiveData<>(false);
    /**
     * Forwards the progress of each download that downloadLyrics starts.
     */
    private final MediatorLiveData<Resource<File>> downloadedLyricsLiveData = new MediatorLiveData<>();
    public MutableLiveData<Boolean> isLastPlayedPlaylistDone = new MutableLiveData<>(false);


    @Inject
    public SongsViewModel(SongsRepository repository, MusicServiceConnection musicServiceConnection, MyPreferenceManger myPreferenceManger

    ) {
        this.repository = repository;
        this.musicServiceConnection = musicServiceConnection;
        this.myPreferenceManger = myPreferenceManger;
        this.cartoonsFromDBLiveData = repository.getSongsFromDB();
        // Both values come from the service connection, so observers see the player's own state
        // and metadata.
        this.playbackState = musicServiceConnection.getPlaybackState();
        this.currentlyPlayingSong = musicServiceConnection.getCurrentlyPlayingSongMetaData();
        // The first source is a new LiveData holding false, and this class keeps no other
        // reference to it, so only the destination flag changes from here.
        this.isLoadingInSongFragment = new CombinedLiveData<>(new MutableLiveData<>(false), isCurrentDestinationSongFragment);
        // These four calls replace fields with switchMap results, and they run here so that the
        // getters never return the empty placeholders.
        checkIfInFavorite();
        updateCurrentSongFromApi();
        updateCurrentSong();
        updateLikes();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // An empty or null stored id skips the unsubscribe and leaves transportControls as it is.
        if (!TextUtils.isEmpty(myPreferenceManger.getPlayListId())) {
            musicServiceConnection.unsubscribeFromPlaylist(myPreferenceManger.getPlayListId());
            transportControls = null;
        }

    }

    public LiveData<List<Song>> getSongsFromDB() {
        return cartoonsFromDBLiveData;
    }

    public void checkIfInFavorite() {
        isInFavoriteLiveData = Transformations.switchMap(currentSongMutableLiveData, song -> {
            // With no song or an empty media id, the result is a fixed false and the repository is
            // not queried.
            if (song == null || TextUtils.isEmpty(song.getMediaId())) {
                return new MutableLiveData<>(false);
            } else {
                return repository.checkIfInFavorite(song.getMediaId());
            }
        });
    }

    private void updateCurrentSong() {
        currentSongFromDB = Transformations.switchMap(currentSongMutableLiveData, song -> {
            if (song != null) {
                return repository.getSongWithArtists(song.getId());
            } else {
                // A null LiveData makes switchMap drop the previous source without adding a new
                // one, so currentSongFromDB keeps its last value.
                return null;
            }
        });
    }

    public void updateCurrentSongFromApi() {
        currentSongFromApi = Transformations.switchMap(currentSongMutableLiveData, song -> {
            if (song != null) {
                return repository.getSongFromApi(song.getId());
            } else {
                // As in updateCurrentSong, a null song leaves currentSongFromApi at its last
                // value.
                return null;
            }
        });
    }

    public LiveData<Resource<Song>> getSongFromApi() {
        return currentSongFromApi;
    }

    public LiveData<Boolean> getCheckIfInFavoriteResult() {
        return isInFavoriteLiveData;
    }

    public void updateIsInFavourites(boolean isInFavorite) {
        // Reads the current song, so setCurrentSong must have supplied a song first.
        String mediaId = getCurrentSong().getMediaId();
        repository.updateIsInFavourites(mediaId, isInFavorite);
        // This also feeds isInFavoriteChangedLiveData, which makes updateLikes send the like or
        // unlike request to the API.
        isInFavoriteChanged(isInFavorite);
    }

    private void updateLikes() {
        // A value of true calls likeSongFromApi and false calls unlikeSongFromApi, each with the
        // current song's id; null leaves the stream without a source.
        currentSongLikesFromApi = Transformations.switchMap(isInFavoriteChangedLiveData, isInFavorite -> {
            if (isInFavorite == null) {
                return null;
            } else {
                if (isInFavorite) {
                    return repository.likeSongFromApi(getCurrentSong().getId());
                } else {
                    return repository.unlikeSongFromApi(getCurrentSong().getId());
                }
            }
        });

    }

    public void updateIsRecentlyPlayed(String songMediaId, Date date) {
        repository.updateIsRecentlyPlayed(songMediaId, date);
    }

    public Boolean isPlaying() {
        PlaybackStateCompat playbackStateCompat = this.playbackState.getValue();
        // If no playback state has arrived yet, this counts as not playing.
        return playbackStateCompat != null && PlaybackStatExt.isPlaying(playbackStateCompat);
    }

    /**
     * There are three paths. A different playlist id, such as a new "b" against a stored "a",
     * resubscribes and plays the song once the playlist loads. The same id with isMediaChanged
     * true also resubscribes. The same id with no change plays the song directly through the
     * existing controls. A null song or an empty media id does nothing.
     */
    public void playSong(String newPlaylistId, boolean isMediaChanged, Song song) {
        if (song == null || TextUtils.isEmpty(song.getMediaId())) {
            return;
        }
        String currentPlayListId = myPreferenceManger.getPlayListId();
        if (!TextUtils.equals(newPlaylistId, currentPlayListId)) {
            //current playlist is not active, so need to switch to it and play selected song
            subscribeToNewPlaylist(currentPlayListId, newPlaylistId, song);
        } else {
            //playlist is already active, resubscribe only when the media changed
            if (isMediaChanged) {
                subscribeToNewPlaylist(currentPlayListId, newPlaylistId, song);
            } else {
                // Controls are fetched only when none are cached; if they are still null
                // afterwards, the play request is dropped.
                if (transportControls == null) {
                    transportControls = musicServiceConnection.getTransportControls();
                }
                if (transportControls != null)
                    transportControls.playFromMediaId(song.getMediaId(), null);
            }

        }
    }

    /**
     * Switches the service from the current playlist to the new one; the callback does the rest of
     * the work once the children arrive.
     */
    public void subscribeToNewPlaylist(String currentPlaylistId, String newPlaylistId, Song song) {
        musicServiceConnection.subscribeToNewPlaylist(currentPlaylistId, newPlaylistId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                super.onChildrenLoaded(parentId, children);
                // postValue can be called from any thread, so this update does not depend on which
                // thread runs the callback.
                currentlyPlayingSongs.postValue(AppUtility.getSongsFromMediaItems(children));
                // The controls are taken only after the new playlist has loaded, and they replace
                // any cached ones.
                transportControls = musicServiceConnection.getTransportControls();
                // The repeat and shuffle flags live only in this ViewModel, so they are pushed to
                // the player again after every playlist load.
                if (getRepeatMode()) {
                    setPlayerRepeatMode(true);
                }
                if (getIsShuffleModeAll())
                    transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                if (song != null && !TextUtils.isEmpty(song.getMediaId())) //without a song only the playlist is loaded
                    transportControls.playFromMediaId(song.getMediaId(), null);
            }
        });
    }

    /**
     * Runs only while isLastPlayedPlaylistDone holds false, so null or true skips it. It passes an
     * empty current id, and once the playlist loads it only caches the controls; it neither starts
     * playback nor updates currentlyPlayingSongs.
     */
    public void subscribeToLastPlayedPlaylist(String playlistId) {
        if (isLastPlayedPlaylistDone.getValue() != null && !isLastPlayedPlaylistDone.getValue()) {
            musicServiceConnection.subscribeToNewPlaylist("", playlistId, new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                    super.onChildrenLoaded(parentId, children);
                    transportControls = musicServiceConnection.getTransportControls();
                }
            });
        }
    }

    /**
     * Needs transportControls to have been set by playSong or by an earlier playlist load; pause,
     * the skips and seekTo work the same way.
     */
    public void play() {
        transportControls.play();
    }

    public void pause() {
        transportControls.pause();
    }

    public void skipToNextSong() {
        transportControls.skipToNext();
    }

    public void skipToPreviousSong() {
        transportControls.skipToPrevious();
    }

    public void setPlayerRepeatMode(boolean isRepeat) {
        if (transportControls != null) {
            // A value of true maps to REPEAT_MODE_ONE and false maps to REPEAT_MODE_NONE; without
            // controls nothing is sent to the player.
            transportControls.setRepeatMode(isRepeat ? PlaybackStateCompat.REPEAT_MODE_ONE : PlaybackStateCompat.REPEAT_MODE_NONE);
        }
    }

    public void seekTo(Long seekPosition) {
        transportControls.seekTo(seekPosition);
    }

    public LiveData<Boolean> getIsShuffleModeAllLiveData() {
        return isShuffleModeAllMutableLiveData;
    }

    public boolean getIsShuffleModeAll() {
        // A null value reads as false.
        return isShuffleModeAllMutableLiveData.getValue() == null ? false : isShuffleModeAllMutableLiveData.getValue();
    }

    public void setShuffleMode(boolean isShuffleMode) {
        isShuffleModeAllMutableLiveData.setValue(isShuffleMode);
        // Without controls the flag is kept and pushed when the next playlist finishes loading.
        if (transportControls == null) return;
        if (isShuffleMode) {
            transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
        } else {
            transportControls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
        }
    }

    public boolean getRepeatMode() {
        return repeatModeMutableLiveData.getValue() == null ? false : repeatModeMutableLiveData.getValue();
    }

    public LiveData<Boolean> getRepeatModeLiveData() {
        return repeatModeMutableLiveData;
    }

    public void setRepeatMode(boolean isRepeatMode) {
        // The flag is stored even when there are no controls to send it to, so the next playlist
        // load still applies it.
        setPlayerRepeatMode(isRepeatMode);
        repeatModeMutableLiveData.setValue(isRepeatMode);
    }

    public MutableLiveData<PlaybackStateCompat> getPlayBackState() {
        return playbackState;
    }

    public Boolean getIsCurrentDestinationSongFragment() {
        return isCurrentDestinationSongFragment.getValue();
    }

    public void setIsCurrentDestinationSongFragment(Boolean isCurrentDestinationSongFragment) {
        this.isCurrentDestinationSongFragment.setValue(isCurrentDestinationSongFragment);
    }

    public Song getCurrentSong() {
        // Null until setCurrentSong is first called with a song.
        return currentSongMutableLiveData.getValue();
    }

    public LiveData<SongWithArtists> getCurrentSongFromDB() {
        return currentSongFromDB;
    }

    public MutableLiveData<MediaMetadataCompat> getCurrentlyPlayingSongMetaData() {
        return currentlyPlayingSong;
    }

    public LiveData<Resource<Song>> getCurrentSongLikesFromApi() {
        return currentSongLikesFromApi;
    }

    public void setCurrentSong(Song song) {
        // A null song is ignored.
        if (song == null) return;
        Song currentSong = getCurrentSong();
        // A new value is set only when no song is set yet or the id differs, so choosing the same
        // song again does not rerun the favourite, database and API switchMaps.
        if (currentSong == null || currentSong.getId() != song.getId())
            this.currentSongMutableLiveData.setValue(song);
    }

    public Boolean getIsLyricsViewInFullScreen() {
        return isLyricsViewInFullScreen.getValue();
    }

    public void setIsLyricsViewInFullScreen(boolean isFullscreen) {
        isLyricsViewInFullScreen.setValue(isFullscreen);
    }

    public Integer getSelectedIndex() {
        return selectedIndexMutableLiveData.getValue();
    }

    public void setSelectedIndex(int selectedIndex) {
        selectedIndexMutableLiveData.setValue(selectedIndex);
    }

    public CombinedLiveData<Boolean, Boolean> getIsLoadingInSongFragment() {
        return isLoadingInSongFragment;
    }

    public void isInFavoriteChanged(Boolean isInFavorite) {
        // Every set reruns the switchMap in updateLikes, even when the value repeats, so each call
        // sends a request.
        isInFavoriteChangedLiveData.setValue(isInFavorite);
    }

    public void setCanPlayNext(boolean canPlayNext) {
        this.canPlayNext.setValue(canPlayNext);
    }

    public void setCanPlayPrevious(boolean canPlayPrevious) {
        this.canPlayPrevious.setValue(canPlayPrevious);
    }

    public void downloadLyrics(String fileUrl, String fileName) {
        // The repository takes the name first and then the URL, the reverse of this method's
        // argument order.
        LiveData<Resource<File>> sourceFromRepository = repository.downloadSubtitle(fileName, fileUrl);
        downloadedLyricsLiveData.addSource(sourceFromRepository, resource -> {
            downloadedLyricsLiveData.setValue(resource);
            // LOADING updates keep the source attached; SUCCESS or ERROR detach it, so the
            // mediator stops listening once that download ends.
            if (resource.status == Resource.Status.SUCCESS || resource.status == Resource.Status.ERROR)
                downloadedLyricsLiveData.removeSource(sourceFromRepository);
        });
    }

    public LiveData<Resource<File>> getDownloadedLyrics() {
        return downloadedLyricsLiveData;
    }

}
