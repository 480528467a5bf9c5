package com.jallero.aghanielcartoon.mediaplayer.callbacks;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.aghanielcartoon.mediaplayer.services.MusicService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Forwards ExoPlayer events to the service: starts position tracking, shows or hides the
 * notification, and remembers the last played media id.
 */
public class MusicPlayerListener implements Player.Listener {

    private MusicService musicService ;

    public MusicPlayerListener(MusicService musicService){
        this.musicService = musicService;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady) {
            // start tracking playback position so we can update the UI
             musicService.startTrackingPlayback();
        } else {
             // Passing false lets the service leave foreground state but keeps the notification up
             // while paused.
             musicService.stopForeground(false);
             // Cleared so the next ongoing notification promotes the service again.
             musicService.isForegroundService = false;
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (PlayerState.isPlaying(state)) {
          musicService.startTrackingPlayback();
           musicService.showNotification();
        } else {
            musicService.hideNotification();
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        // Kept as the data source's current song, so play after stop prepares this song again.
        if (mediaItem != null)
            musicService.musicDataSource.setCurrentSong(musicService.musicDataSource.getSongByMediaId(mediaItem.mediaId));
        // Items with no media id are not saved, so the stored last-played id keeps its previous
        // value.
        if(mediaItem!=null && !TextUtils.isEmpty(mediaItem.mediaId))
            musicService.myPreferenceManger.saveLastPlayedMedia(mediaItem.mediaId);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
    }
}
