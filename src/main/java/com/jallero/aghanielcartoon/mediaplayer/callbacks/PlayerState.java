package com.jallero.aghanielcartoon.mediaplayer.callbacks;

import com.google.android.exoplayer2.Player;

/**
 * Helpers for ExoPlayer's playback state.
 */
public final class PlayerState {

    private PlayerState() {
    }

    /**
     * True while buffering or ready; a paused player is still ready, so this stays true while
     * paused.
     */
    public static boolean isPlaying(int state) {
        return state == Player.STATE_BUFFERING || state == Player.STATE_READY;
    }
}
