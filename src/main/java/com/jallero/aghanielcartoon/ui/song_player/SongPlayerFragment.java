/*
 * Drives the player screen from the activity-scoped SongsViewModel. onCreateView inflates the
 * layout and caches its views. onActivityCreated then gets the view model, attaches observers for
 * the song row, the server counts, the playback state and the downloaded lyrics, and wires the
 * controls. Between onStart and onStop a receiver takes position broadcasts that move the seek
 * bar, the time labels and the lyrics. Lyrics are requested when the current song's media id
 * changes, and a download is loaded only when its file name matches that id.
 */
package com.jallero.aghanielcartoon.ui.song_player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.data.model.song.SongWithArtists;
import com.jallero.aghanielcartoon.databinding.FragmentSongPlayerBinding;
import com.jallero.aghanielcartoon.databinding.PlayerControlViewBinding;
import com.jallero.aghanielcartoon.lyrics.LyricsView;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.PlaybackStatExt;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.IMainActivity;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The player screen: the current song with its views, likes and favourite state, the player
 * controls and the song's lyrics following the playback position.
 */
@AndroidEntryPoint(Fragment.class)
public class SongPlayerFragment extends Hilt_SongPlayerFragment {

    private FragmentSongPlayerBinding songPlayerBinding;
    private PlayerControlViewBinding controlBinding;
    private SongsViewModel viewModel;
    private IMainActivity iMainActivity;
    /**
     * Taken from getContext in setUpUI and used to register the receiver and to load fonts.
     */
    private Context context;
    private LyricsView lyricsView;
    private TextView subtitleTextView;
    private SeekBar seekBar;
    /**
     * This destination's entry in the navigation back stack, watched by lyricsSettingsObserver.
     */
    private NavBackStackEntry playerBackStackEntry;
    /**
     * True from the start to the end of a drag on the seek bar; while it is set, updateProgress
     * leaves the bar and the position label alone.
     */
    private boolean isSeekBarTracking = false;
    /**
     * Flipped by the swap button; true means the subtitle text is showing instead of the lyrics
     * view.
     */
    private boolean isSubtitleShown = false;
    /**
     * The song whose lyrics were asked for, and the last song recorded as recently played.
     */
    private String lyricsMediaId, recentlyPlayedMediaId;

    /**
     * Filled in by Hilt when the fragment attaches, before any view exists; applyLyricsSettings
     * reads it.
     */
    @Inject
    public MyPreferenceManger myPreferenceManger;

    /**
     * MusicService broadcasts the position and duration every 100 ms while playing.
     */
    private final BroadcastReceiver seekBarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast already queued when the screen stopped may still arrive after its view
            // is gone.
            if (seekBar == null)
                return;
            // Missing extras read as 0, and a duration of 0 leaves the bar's maximum as it was.
            updateProgress(intent.getLongExtra(Constant.SEEK_BAR_PROGRESS, 0),
                    intent.getLongExtra(Constant.SEEK_BAR_MAX, 0));
        }
    };

    /**
     * The settings dialog leaves this screen's back stack entry started; the entry is resumed
     * again when the dialog closes, so the chosen font and size are read then.
     */
    private final LifecycleEventObserver lyricsSettingsObserver = (source, event) -> {
        // addObserver replays the events up to the entry's current state, so the settings are also
        // applied once when the screen first resumes; other events are ignored.
        if (event == Lifecycle.Event.ON_RESUME)
            applyLyricsSettings();
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        songPlayerBinding = FragmentSongPlayerBinding.inflate(inflater, container, false);
        // Runs before the view is returned, so the cached views exist when onActivityCreated uses
        // them.
        setUpUI();
        return songPlayerBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come first, because every later step uses viewModel or iMainActivity.
        setUpViewModel();
        getCurrentSong();
        getPlayerState();
        getLyrics();
        handleClicks();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so the bar is not moved for a screen the user cannot see;
        // each registration is undone in onStop.
        context.registerReceiver(seekBarReceiver, new IntentFilter(Constant.SEEK_BAR_INTENT_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // stays paired with the call in onStart.
        context.unregisterReceiver(seekBarReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The entry can outlive this view, and without removal a later ON_RESUME would reach
        // applyLyricsSettings with cleared views. The entry is null if setUpViewModel did not run
        // for this view.
        if (playerBackStackEntry != null)
            playerBackStackEntry.getLifecycle().removeObserver(lyricsSettingsObserver);
        playerBackStackEntry = null;
        lyricsView = null;
        subtitleTextView = null;
        // A null seekBar is what makes the receiver drop late broadcasts.
        seekBar = null;
        controlBinding = null;
        songPlayerBinding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
        // Of the three shared menu items, only the song settings item is shown on this screen.
        menu.findItem(R.id.action_song_settings).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_song_settings) {
            // Handled here and reported as consumed; every other item goes to the default
            // handling.
            iMainActivity.navigateTo(R.id.songSettingsDialogFragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setUpUI() {
        context = getContext();
        controlBinding = songPlayerBinding.playerControlLayout;
        lyricsView = songPlayerBinding.lrcView;
        subtitleTextView = songPlayerBinding.textSubtitleView;
        seekBar = controlBinding.playerSeekBar;
        // The first pass sets the visibilities from the bool resources, so it runs before the
        // full screen state is applied on top of them.
        songPlayerBinding.executePendingBindings();
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    private void setUpViewModel() {
        iMainActivity = (IMainActivity) getActivity();
        // Scoped to the activity, so the player shares the current song and playback state with
        // the lists and the media controls.
        viewModel = new ViewModelProvider(requireActivity()).get(SongsViewModel.class);
        songPlayerBinding.setViewModel(viewModel);
        songPlayerBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Reapplies a full screen flag kept in the view model, so the mode survives this view
        // being recreated.
        applyFullScreen();
        // getBackStackEntry throws IllegalArgumentException if the destination is not on the back
        // stack; this fragment is that destination, so its entry is present.
        playerBackStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.song_player_fragment);
        playerBackStackEntry.getLifecycle().addObserver(lyricsSettingsObserver);
    }

    private void getCurrentSong() {
        viewModel.getCurrentSongFromDB().observe(getViewLifecycleOwner(), songWithArtists -> {
            // The row is bound before the null check, so a null row is still passed to the layout.
            songPlayerBinding.setSongWithArtists(songWithArtists);
            if (songWithArtists == null || songWithArtists.song == null)
                return;
            Song song = songWithArtists.song;
            subtitleTextView.setText(song.getSubtitle());
            // The row is emitted again on every change of its views, likes or favourite flag;
            // the lyrics are asked for once per song.
            if (!TextUtils.equals(lyricsMediaId, song.getMediaId())) {
                lyricsMediaId = song.getMediaId();
                downloadLyrics(song);
            }
        });
        viewModel.getSongFromApi().observe(getViewLifecycleOwner(), resource -> {
            // Emissions without data leave the shown views and likes unchanged.
            if (resource != null && resource.data != null) {
                songPlayerBinding.setViews(resource.data.getViews());
                songPlayerBinding.setLikes(resource.data.getLikes());
            }
        });
        // Emits after a favourite change, with the count the server returned for the like or
        // unlike.
        viewModel.getCurrentSongLikesFromApi().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.data != null)
                songPlayerBinding.setLikes(resource.data.getLikes());
        });
        viewModel.getCheckIfInFavoriteResult().observe(getViewLifecycleOwner(), isInFavorite ->
                songPlayerBinding.setIsInFavorite(isInFavorite));
    }

    private void getPlayerState() {
        viewModel.getPlayBackState().observe(getViewLifecycleOwner(), playbackState -> {
            // A song starting changes both the playback state and the metadata, in either order;
            // both observers call recordRecentlyPlayed so that the later one finds both ready.
            controlBinding.setIsPlaying(playbackState != null && PlaybackStatExt.isPlaying(playbackState));
            recordRecentlyPlayed();
        });
        viewModel.getCurrentlyPlayingSongMetaData().observe(getViewLifecycleOwner(), metadata ->
                recordRecentlyPlayed());
        viewModel.getIsShuffleModeAllLiveData().observe(getViewLifecycleOwner(), controlBinding::setIsShuffleEnabled);
        viewModel.getRepeatModeLiveData().observe(getViewLifecycleOwner(), controlBinding::setIsRepeatEnabled);
        viewModel.canPlayNext.observe(getViewLifecycleOwner(), controlBinding::setCanPlayNext);
        viewModel.canPlayPrevious.observe(getViewLifecycleOwner(), controlBinding::setCanPlayPrevious);
    }

    /**
     * Records the playing song as recently played once, when it starts playing.
     */
    private void recordRecentlyPlayed() {
        MediaMetadataCompat metadata = viewModel.getCurrentlyPlayingSongMetaData().getValue();
        // Nothing is recorded while paused or before metadata exists.
        if (!viewModel.isPlaying() || metadata == null)
            return;
        String mediaId = metadata.getDescription().getMediaId();
        // Only the last recorded id is kept. Playing a, then pausing and resuming a, records a
        // once; switching to b records b; going back to a records a again.
        if (!TextUtils.isEmpty(mediaId) && !TextUtils.equals(mediaId, recentlyPlayedMediaId)) {
            recentlyPlayedMediaId = mediaId;
            viewModel.updateIsRecentlyPlayed(mediaId, new Date());
        }
    }

    private void downloadLyrics(Song song) {
        // The old song's lyrics are cleared before the new ones arrive.
        lyricsView.loadLrc(null);
        if (TextUtils.isEmpty(song.getLyricsUrl())) {
            lyricsView.setLabel(getString(R.string.no_lyrics));
        } else {
            // The label stays empty while the download runs; getLyrics then shows the lyrics or
            // the error message.
            lyricsView.setLabel("");
            // The file is saved as Lyrics/<media id>.lrc.
            viewModel.downloadLyrics(song.getLyricsUrl(), song.getMediaId());
        }
    }

    private void getLyrics() {
        viewModel.getDownloadedLyrics().observe(getViewLifecycleOwner(), resource -> {
            // Nothing is shown before a song has asked for lyrics.
            if (resource == null || lyricsMediaId == null)
                return;
            // Any status other than SUCCESS and ERROR leaves the view as it is.
            switch (resource.status) {
                // The file name must be the current media id plus LYRICS_TYPE_EXTENSION. With
                // lyricsMediaId 12, a file named for song 9 is skipped.
                case SUCCESS:
                    // A late answer for an earlier song is left out.
                    if (resource.data != null && TextUtils.equals(resource.data.getName(), lyricsMediaId + Constant.LYRICS_TYPE_EXTENSION)) {
                        lyricsView.loadLrc(resource.data);
                        lyricsView.setLabel("");
                    }
                    break;
                case ERROR:
                    // An error clears the lyrics and shows the message in their place.
                    lyricsView.loadLrc(null);
                    lyricsView.setLabel(resource.message);
                    break;
            }
        });
    }

    private void handleClicks() {
        controlBinding.playerPlay.setOnClickListener(v -> {
            if (viewModel.isPlaying())
                viewModel.pause();
            else
                viewModel.play();
        });
        controlBinding.playerNext.setOnClickListener(v -> {
            // Boolean.TRUE.equals counts a null, not yet known, value as false, so the tap does
            // nothing.
            if (Boolean.TRUE.equals(viewModel.canPlayNext.getValue()))
                viewModel.skipToNextSong();
        });
        controlBinding.playerPrevious.setOnClickListener(v -> {
            if (Boolean.TRUE.equals(viewModel.canPlayPrevious.getValue()))
                viewModel.skipToPreviousSong();
        });
        // Both toggles flip the view model's current value; the buttons' look follows from the
        // observers in getPlayerState.
        controlBinding.playerShuffle.setOnClickListener(v -> viewModel.setShuffleMode(!viewModel.getIsShuffleModeAll()));
        controlBinding.playerRepeat.setOnClickListener(v -> viewModel.setRepeatMode(!viewModel.getRepeatMode()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    controlBinding.playerPosition.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The broadcasts leave the bar alone while the user drags it.
                isSeekBarTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarTracking = false;
                // The player seeks once, on release, and the lyrics jump at once instead of
                // waiting for the next broadcast.
                viewModel.seekTo((long) seekBar.getProgress());
                lyricsView.updateTime(seekBar.getProgress());
            }
        });
        songPlayerBinding.songFavoriteImageView.setOnClickListener(v ->
                viewModel.updateIsInFavourites(!Boolean.TRUE.equals(songPlayerBinding.getIsInFavorite())));
        songPlayerBinding.lyricsYoutubeButton.setOnClickListener(v -> {
            SongWithArtists songWithArtists = songPlayerBinding.getSongWithArtists();
            // The row is null until the first emission of getCurrentSongFromDB.
            if (songWithArtists != null && songWithArtists.song != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(songWithArtists.song.getYoutubeUrl())));
        });
        // Swaps the timed lyrics for the song's subtitle text and back.
        songPlayerBinding.lyricsSwapButton.setOnClickListener(v -> {
            isSubtitleShown = !isSubtitleShown;
            // The two views are set to opposite visibilities together, so after each tap exactly
            // one of them is visible.
            lyricsView.setVisibility(isSubtitleShown ? View.GONE : View.VISIBLE);
            subtitleTextView.setVisibility(isSubtitleShown ? View.VISIBLE : View.GONE);
        });
        songPlayerBinding.lyricsFullscreenButton.setOnClickListener(v -> {
            // Flips the stored flag and applies it right away; a null flag counts as not full
            // screen, so the first tap enters full screen.
            viewModel.setIsLyricsViewInFullScreen(!Boolean.TRUE.equals(viewModel.getIsLyricsViewInFullScreen()));
            applyFullScreen();
        });
    }

    /**
     * In full screen the lyrics take the place of the song info and the player controls.
     */
    private void applyFullScreen() {
        boolean isFullScreen = Boolean.TRUE.equals(viewModel.getIsLyricsViewInFullScreen());
        // Full screen hides both parts whatever the resources say; outside full screen, each part
        // follows its bool resource, which can also hide it.
        boolean isSongInfoVisible = !isFullScreen && getResources().getBoolean(R.bool.is_song_info_visible);
        boolean isSongControlsVisible = !isFullScreen && getResources().getBoolean(R.bool.is_song_controls_visible);
        songPlayerBinding.songTitleLayout.setVisibility(isSongInfoVisible ? View.VISIBLE : View.GONE);
        controlBinding.getRoot().setVisibility(isSongControlsVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The font and size are the positions saved by the song settings dialog in font_list_values
     * (the order of Constant.FONTS) and lyrics_text_size_values (sizes in sp).
     */
    private void applyLyricsSettings() {
        int fontPosition = myPreferenceManger.getLyricsFontPosition();
        int sizePosition = myPreferenceManger.getLyricsTextSizePosition();
        // MyPreferenceManger returns both positions as at least 0. Position 2, for example, picks
        // the third entry of lyrics_text_size_values, parsed as a float; entries must be numbers,
        // or parseFloat throws NumberFormatException.
        float textSize = Float.parseFloat(getResources().getStringArray(R.array.lyrics_text_size_values)[sizePosition]);
        // Constant.FONTS is indexed by the same position, so it needs an entry for each value of
        // font_list_values.
        Typeface typeface = ResourcesCompat.getFont(context, Constant.FONTS[fontPosition]);
        lyricsView.setTypeface(typeface);
        lyricsView.setTextSize(textSize);
        subtitleTextView.setTypeface(typeface);
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    private void updateProgress(long progress, long duration) {
        // The duration is unknown (negative) until the player has prepared the song.
        if (duration > 0) {
            // The int cast holds any duration up to Integer.MAX_VALUE ms, about 24 days.
            seekBar.setMax((int) duration);
            controlBinding.playerDuration.setText(formatTime(duration));
        }
        if (!isSeekBarTracking) {
            seekBar.setProgress((int) progress);
            controlBinding.playerPosition.setText(formatTime(progress));
        }
        lyricsView.updateTime(progress);
    }

    private static String formatTime(long millis) {
        // Example: 125400 ms gives 125 s, shown as 02:05. Minutes are not capped, so 3725000 ms
        // shows as 62:05. Locale.US keeps the digits ASCII.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
