package com.jallero.aghanielcartoon.mediaplayer.callbacks;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

/**
 * Turns play and prepare requests by media id into the song's metadata from the data source and
 * hands it to the service, which prepares the whole queue starting at that song.
 */
public class MusicPlaybackPreparer implements MediaSessionConnector.PlaybackPreparer {

    private final MusicDataSource musicDataSource;
    private final OnPlayerPrepared playerPrepared;

    public MusicPlaybackPreparer(MusicDataSource musicDataSource, OnPlayerPrepared playerPrepared) {
        this.musicDataSource = musicDataSource;
        this.playerPrepared = playerPrepared;
    }

    @Override
    public long getSupportedPrepareActions() {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID |
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
    }

    /**
     * Called by the connector when play is pressed while the player is idle, e.g. after stop.
     * The data source's current song (kept by MusicPlayerListener) is prepared again from its
     * start; with no current song nothing happens.
     */
    @Override
    public void onPrepare(boolean playWhenReady) {
        Song song = musicDataSource.getCurrentSong();
        if (song != null)
            onPrepareFromMediaId(song.getMediaId(), playWhenReady, null);
    }

    /**
     * An id that is not in the current queue hands over null, so the service starts at the first
     * song.
     */
    @Override
    public void onPrepareFromMediaId(@NonNull String mediaId, boolean playWhenReady, @Nullable Bundle extras) {
        playerPrepared.onPlayerPrepared(musicDataSource.getSongMetadataByMediaId(mediaId));
    }

    @Override
    public void onPrepareFromSearch(@NonNull String query, boolean playWhenReady, @Nullable Bundle extras) {
    }

    @Override
    public void onPrepareFromUri(@NonNull Uri uri, boolean playWhenReady, @Nullable Bundle extras) {
    }

    @Override
    public boolean onCommand(@NonNull Player player, @NonNull String command, @Nullable Bundle extras, @Nullable ResultReceiver cb) {
        return false;
    }

    public interface OnPlayerPrepared {
        void onPlayerPrepared(@Nullable MediaMetadataCompat mediaMetadata);
    }
}
