package com.jallero.aghanielcartoon.mediaplayer.callbacks;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Helpers for the session's playback state as clients see it.
 */
public final class PlaybackStatExt {

    private PlaybackStatExt() {
    }

    /**
     * True while playing or buffering; paused and stopped are not playing.
     */
    public static boolean isPlaying(PlaybackStateCompat playbackState) {
        return playbackState.getState() == PlaybackStateCompat.STATE_PLAYING ||
                playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING;
    }
}
