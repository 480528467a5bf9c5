package com.jallero.aghanielcartoon.ui.playlists;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jallero.aghanielcartoon.data.SongsRepository;
import com.jallero.aghanielcartoon.data.model.playlist.Playlist;
import com.jallero.aghanielcartoon.data.model.playlist.PlaylistWithSongs;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Shared by the playlist screens and dialogs. It is obtained from the activity, so the playlist
 * set as current on one screen is the one the next screen works on.
 */
@HiltViewModel
public class PlaylistsViewModel extends ViewModel {

    private final SongsRepository repository;
    private final LiveData<List<Playlist>> playlistsLiveData;
    private final LiveData<List<SongWithArtists>> mainSongsLiveData;
    private final MutableLiveData<Playlist> currentPlaylist = new MutableLiveData<>();
    private final LiveData<PlaylistWithSongs> currentPlaylistWithSongs;

    @Inject
    public PlaylistsViewModel(SongsRepository repository) {
        this.repository = repository;
        this.playlistsLiveData = repository.getPlaylists();
        this.mainSongsLiveData = repository.getPlaylistMainSongsFromDB();
        // Follows the current playlist: each new one switches to the query of its id.
        this.currentPlaylistWithSongs = Transformations.switchMap(currentPlaylist,
                playlist -> repository.getPlaylistWithSongs(playlist.getId()));
    }

    public LiveData<List<Playlist>> getPlaylists() {
        return playlistsLiveData;
    }

    public Playlist getCurrentPlaylist() {
        return currentPlaylist.getValue();
    }

    public void setCurrentPlaylist(Playlist playlist) {
        currentPlaylist.setValue(playlist);
    }

    /**
     * The last value delivered to an observer of getCurrentPlaylistWithSongsLiveData, so it is
     * null until that LiveData has been observed.
     */
    public PlaylistWithSongs getCurrentPlaylistWithSongs() {
        return currentPlaylistWithSongs.getValue();
    }

    public LiveData<PlaylistWithSongs> getCurrentPlaylistWithSongsLiveData() {
        return currentPlaylistWithSongs;
    }

    /**
     * Each call gives a new LiveData whose value is a copy of every song, so the observer may
     * remove songs from it without touching what later observers get.
     */
    public LiveData<List<SongWithArtists>> getMainSongs() {
        return Transformations.map(mainSongsLiveData, ArrayList::new);
    }

    public void insertSongToPlaylist(Song song) {
        repository.insertSongToPlaylist(song, getCurrentPlaylist());
    }

    public void insertSongToPlaylist(int songId, int playlistId) {
        repository.insertSongToPlaylist(songId, playlistId);
    }

    /**
     * Favourites are a flag on the song keyed by its media id, which is the song id as text.
     */
    public void insertSongToFavorites(int songId) {
        repository.updateIsInFavourites(String.valueOf(songId), true);
    }

    public void updateSongFavorite(Song song, boolean isAddedToFavorite) {
        repository.updateIsInFavourites(song.getMediaId(), isAddedToFavorite);
    }

    public void deleteSongFromPlaylist(Song song) {
        repository.deleteSongFromPlaylist(song, getCurrentPlaylist());
    }
}
