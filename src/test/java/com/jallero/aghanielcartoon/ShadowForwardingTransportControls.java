/*
 * Robolectric shadows that make the framework media classes behave as on a device:
 * transport-control calls reach the app's MediaSession callback, and session metadata and queue
 * reach the app's MediaControllers. The session shadow keeps the last callback and handler from
 * setCallback in static fields, which send() reads, so a control issued before any setCallback is
 * dropped. Each controller shadow adds itself to a static list when constructed. setMetadata and
 * setQueue walk that list through live(), which first drops controllers built under an earlier
 * application.
 */
package com.jallero.aghanielcartoon;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.ShadowTransportControls;

/**
 * The host's part: Robolectric's framework MediaController is a fake whose transport controls never reach the
 * MediaSession, so these shadows hand each control to the callback the app's session registered, and the session's
 * metadata and queue to the app's controllers, as a device does.
 */
@Implements(MediaController.TransportControls.class)
public class ShadowForwardingTransportControls extends ShadowTransportControls {

    @Implements(MediaSession.class)
    public static class ShadowForwardingMediaSession extends ShadowMediaSession {
        /**
         * Static, so only one callback is held at a time, whichever session called setCallback
         * last.
         */
        static MediaSession.Callback callback;
        static Handler handler;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            ShadowForwardingMediaSession.callback = callback;
            // A null handler falls back to the main looper, so forwarded controls run only when
            // that looper is idled.
            ShadowForwardingMediaSession.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            for (ShadowForwardingMediaController controller : ShadowForwardingMediaController.live()) {
                // Fires the change on each controller's registered callbacks; controllers created
                // later do not get this metadata.
                controller.executeOnMetadataChanged(metadata);
            }
        }

        @Implementation
        protected void setQueue(List<MediaSession.QueueItem> queue) {
            for (ShadowForwardingMediaController controller : ShadowForwardingMediaController.live()) {
                // The same list object is stored on each controller and returned by getQueue; a
                // controller created after this call keeps a null queue until the next setQueue.
                controller.queue = queue;
            }
        }
    }

    @Implements(MediaController.class)
    public static class ShadowForwardingMediaController extends ShadowMediaController {
        /**
         * Static, so it outlives a single test; live() prunes it.
         */
        private static final List<ShadowForwardingMediaController> controllers = new ArrayList<>();
        private Context app;
        private List<MediaSession.QueueItem> queue;

        static List<ShadowForwardingMediaController> live() {
            // Robolectric creates a fresh application for each test, so a controller whose
            // application differs comes from an earlier test and must not receive this test's
            // updates.
            controllers.removeIf(controller -> controller.app != RuntimeEnvironment.getApplication());
            return controllers;
        }

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            app = context.getApplicationContext();
            controllers.add(this);
        }

        @Implementation
        protected List<MediaSession.QueueItem> getQueue() {
            return queue;
        }
    }

    private static void send(Consumer<MediaSession.Callback> control) {
        MediaSession.Callback callback = ShadowForwardingMediaSession.callback;
        // Posting rather than calling directly makes the control asynchronous, as on a device; the
        // handler is always set together with the callback, so it is non-null here.
        if (callback != null) ShadowForwardingMediaSession.handler.post(() -> control.accept(callback));
    }

    @Override
    @Implementation
    protected void play() {
        send(MediaSession.Callback::onPlay);
    }

    @Override
    @Implementation
    protected void pause() {
        send(MediaSession.Callback::onPause);
    }

    @Implementation
    protected void playFromMediaId(String mediaId, Bundle extras) {
        send(callback -> callback.onPlayFromMediaId(mediaId, extras));
    }

    @Override
    @Implementation
    protected void seekTo(long position) {
        send(callback -> callback.onSeekTo(position));
    }

    @Override
    @Implementation
    protected void skipToNext() {
        send(MediaSession.Callback::onSkipToNext);
    }

    @Override
    @Implementation
    protected void skipToPrevious() {
        send(MediaSession.Callback::onSkipToPrevious);
    }

    @Override
    @Implementation
    protected void sendCustomAction(String action, Bundle args) {
        send(callback -> callback.onCustomAction(action, args));
    }
}
