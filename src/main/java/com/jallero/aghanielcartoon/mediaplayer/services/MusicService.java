/*
 * Hosts the media session and media browser for music playback, driving an injected ExoPlayer
 * through MediaSessionConnector. onCreate builds the session, notification manager, playback
 * preparer and queue navigator, then attaches the player. Browse requests from this app's own
 * package get the song list. The first such request also restores the last played song, paused.
 * Other packages get an empty root. While playback is wanted, position and duration are broadcast
 * every 100 ms for a seek bar. onDestroy tears these parts down in reverse.
 */
package com.jallero.aghanielcartoon.mediaplayer.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;

import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.MusicPlaybackPreparer;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.MusicPlayerListener;
import com.jallero.aghanielcartoon.mediaplayer.callbacks.PlayerNotificationListener;
import com.jallero.aghanielcartoon.mediaplayer.notification.MusicNotificationManger;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(MediaBrowserServiceCompat.class)
public class MusicService extends Hilt_MusicService {

    /**
     * These two root IDs decide whether onLoadChildren returns the song list or an empty list.
     */
    private static final String MEDIA_SESSION_TAG = "MediaService";
    private static final String MY_EMPTY_MEDIA_ROOT_ID = "empty_root_id";
    private static final String MY_MEDIA_ROOT_ID = "media_root_id";
    @Inject
    public MusicDataSource musicDataSource;
    @Inject
    public DataSource.Factory factory;

    private MediaSessionConnector mediaSessionConnector;
    private MediaSessionCompat mediaSession;
    private MusicPlaybackPreparer musicPlaybackPreparer;
    private MusicPlayerListener playerListener;
    @Inject
    public SimpleExoPlayer player;
    @Inject
    public MyPreferenceManger myPreferenceManger;
    public MusicNotificationManger notificationManger;
    private MediaMetadataCompat currentSong = null;
    /**
     * Holds the queue position last passed to seekTo by preparePlayer.
     */
    int currentSongIndex = 0;
    public boolean isForegroundService = false;
    /**
     * Set after the first full onLoadChildren, so the last played song is restored only once for
     * each service instance.
     */
    private boolean isInitialized = false;


    private Handler handler;
    private Runnable runnable;

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent = null;
        // getLaunchIntentForPackage can return null; in that case the session activity is set to
        // null.
        if (intent != null)
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        handler = new Handler();

        mediaSession = new MediaSessionCompat(this, MEDIA_SESSION_TAG);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        mediaSession.setSessionActivity(pendingIntent);
        mediaSession.setActive(true);
        setSessionToken(mediaSession.getSessionToken());
        notificationManger = new MusicNotificationManger(
                this,
                mediaSession.getSessionToken(),
                new PlayerNotificationListener(this));
        // When a client asks to play an item, the preparer hands back its metadata. The whole song
        // list is then loaded, starting at that item, and playback begins immediately.
        musicPlaybackPreparer = new MusicPlaybackPreparer(musicDataSource, (mediaMetaData) -> {
            currentSong = mediaMetaData;
            preparePlayer(musicDataSource.getSongsAsMediaMetadata(),
                    mediaMetaData,
                    true);
        });
        mediaSessionConnector = new MediaSessionConnector(mediaSession);
        mediaSessionConnector.setPlaybackPreparer(musicPlaybackPreparer);
        mediaSessionConnector.setQueueNavigator(new MediaQueueNavigator(mediaSession));

        mediaSessionConnector.setPlayer(player);
        playerListener = new MusicPlayerListener(this);
        player.addListener(playerListener);
        notificationManger.showNotification(player);
    }

    /**
     * The index found in metadataList is used as a position in getSongsAsMediaItems, so both lists
     * must be in the same order. If the item is at position 3, the player seeks to window 3 at
     * time 0. A null or unmatched item falls back to index 0.
     */
    public void preparePlayer(
            List<MediaMetadataCompat> metadataList,
            MediaMetadataCompat itemToPlay,
            boolean playNow) {
        int songIndex = 0;
        for (int i = 0; i < metadataList.size(); i++) {
            MediaMetadataCompat metadata = metadataList.get(i);
            if (itemToPlay != null && TextUtils.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                    itemToPlay.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            ) {
                songIndex = i;
                break;
            }
        }
        currentSongIndex = itemToPlay == null ? 0 : songIndex;
        // If the data source has no metadata list, the player is left untouched but
        // currentSongIndex is still updated.
        if (musicDataSource.getSongsAsMediaMetadata() != null) {
            player.setMediaItems(musicDataSource.getSongsAsMediaItems());
            player.seekTo(currentSongIndex, 0);
            player.prepare();
            if (playNow) {
                player.play();
            }
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops playback when the app's task is swiped away.
        player.stop();
    }

    /**
     * Pending progress callbacks are removed first so no broadcast reads a released player. The
     * connector is detached before the session and player are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        player.removeListener(playerListener);
        mediaSessionConnector.setPlayer(null);
        mediaSession.release();
        player.release();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        BrowserRoot root = null;
        // Only this app's own package gets the root whose children are the song list.
        if (clientPackageName.equals(getApplicationContext().getPackageName())) {
            root = new BrowserRoot(MY_MEDIA_ROOT_ID, null);
        } else {
            root = new BrowserRoot(MY_EMPTY_MEDIA_ROOT_ID, null);
        }
        return root;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (TextUtils.equals(parentId, MY_EMPTY_MEDIA_ROOT_ID)) {
            // Non-owner clients always get an empty list.
            result.sendResult(new ArrayList<>());
            return;
        }
        result.sendResult(musicDataSource.getSongsAsMediaBrowserMediaItems());
        // Playback starts paused at the song ID saved in preferences. If that ID is unknown, it
        // starts at index 0.
        if (!isInitialized) {
            // Restore the last played song once, without starting playback
            preparePlayer(musicDataSource.getSongsAsMediaMetadata(),
                    musicDataSource.getSongMetadataByMediaId(myPreferenceManger.getLastPlayedMedia()),
                    false);
            isInitialized = true;
        }
    }

    private class MediaQueueNavigator extends TimelineQueueNavigator {
        public MediaQueueNavigator(MediaSessionCompat mediaSession) {
            super(mediaSession);
        }

        /**
         * Returns null for a window index past the end of the metadata list. Window indexes are
         * read as positions in that list.
         */
        @Override
        public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
            MediaDescriptionCompat descriptionCompat = null;
            if (windowIndex < musicDataSource.getSongsAsMediaMetadata().size()) {
                descriptionCompat = musicDataSource.getSongsAsMediaMetadata().get(windowIndex).getDescription();
            }
            return descriptionCompat;
        }
    }

    /**
     * Clearing the handler first keeps repeated calls from running several loops. The loop reposts
     * itself every 100 ms only while playWhenReady is true. Once it is false, the loop stops, and
     * this method must be called again to restart tracking.
     */
    public void startTrackingPlayback() {
        handler.removeCallbacksAndMessages(null);
        runnable = new Runnable() {
            @Override
            public void run() {
                if (player.getPlayWhenReady()) {
                    Intent intent = new Intent();
                    intent.setAction(Constant.SEEK_BAR_INTENT_ACTION);
                    // Position and duration come from ExoPlayer in milliseconds. The receiver uses
                    // them as the seek bar's progress and maximum.
                    intent.putExtra(Constant.SEEK_BAR_PROGRESS, player.getContentPosition());
                    intent.putExtra(Constant.SEEK_BAR_MAX, player.getDuration());
                    sendBroadcast(intent);
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.postDelayed(runnable, 100);
    }

    public void showNotification() {
        notificationManger.showNotification(player);
    }


    public void hideNotification() {
        notificationManger.hideNotification();
    }
}
