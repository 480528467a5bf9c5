/*
 * Runs playback end to end against the ExoPlayer in the MusicService that Launch binds. start()
 * launches the app to home, stores the songs that SongsViewModel reads from the database, and
 * records every media item replayed because of repeat. play() hands those songs to the activity's
 * music data source before asking the view model to play. Assertions read the player itself, the
 * shadowed notification manager, seek-bar broadcasts, and the service's foreground and
 * stopped-by-self state. The download test instead drives MediaDownloadService directly, on a
 * network marked as validated.
 */
package com.jallero.aghanielcartoon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.jallero.aghanielcartoon.data.SongsViewModel;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.mediaplayer.notification.MusicNotificationManger;
import com.jallero.aghanielcartoon.mediaplayer.services.MediaDownloadService;
import com.jallero.aghanielcartoon.mediaplayer.services.MusicService;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.jallero.aghanielcartoon.utilities.enums.SortType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Media ids of items the player restarted for repeat, recorded by the listener added in
     * start().
     */
    private final List<String> repeats = new ArrayList<>();
    private MainActivity activity;
    private SongsViewModel vm;
    private List<Song> songs;

    private SimpleExoPlayer player() {
        // Each launch binds a new service, so this always reads the player of the latest one.
        return Launch.service.player;
    }

    private void start() {
        activity = Launch.home();
        vm = new ViewModelProvider(activity).get(SongsViewModel.class);
        vm.getSongsFromDB().observeForever(list -> songs = list);
        // More than three songs are needed because the tests use indexes up to 3.
        Launch.waitUntil(() -> songs != null && songs.size() > 3);
        player().addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) repeats.add(item.mediaId);
            }
        });
    }

    /** As the home list does: the list becomes the player's source, then the song plays from its playlist. */
    private void play(int index) {
        // The data source gets the list first, then playSong starts the chosen song from the main
        // playlist.
        activity.musicDataSource.setSongs(songs);
        vm.playSong(Constant.MAIN_PLAYLIST_ID, false, songs.get(index));
    }

    private void waitIndex(int index) {
        Launch.waitUntil(() -> player().getCurrentMediaItemIndex() == index);
    }

    private Notification notification(int id) {
        return shadowOf(notifications).getNotification(id);
    }

    private Intent seekBar() {
        Intent last = null;
        // Broadcasts are kept in send order, so the last matching one carries the newest progress.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("SEEK_BAR_INTENT_ACTION".equals(i.getAction())) last = i;
        }
        return last;
    }

    @Test
    public void playsSongByMediaIdFromPlaylist() {
        start();
        String id = songs.get(songs.size() - 1).getMediaId();
        play(songs.size() - 1);
        Launch.waitUntil(() -> vm.getCurrentSong() != null && id.equals(vm.getCurrentSong().getMediaId()));
        assertEquals(id, player().getCurrentMediaItem().mediaId);
        assertTrue(player().getPlayWhenReady());
        // The played song's media id is saved as the last played media.
        assertEquals(id, activity.myPreferenceManger.getLastPlayedMedia());
        Launch.waitUntil(() -> player().getPlaybackState() == Player.STATE_ENDED);
        // After the song ends, the final seek-bar broadcast must report the player's own content
        // position, and SEEK_BAR_MAX must be 4000 for this song.
        Launch.waitUntil(() -> seekBar() != null && seekBar().getLongExtra("SEEK_BAR_PROGRESS", -1) == player().getContentPosition());
        assertEquals(4000, seekBar().getLongExtra("SEEK_BAR_MAX", -1));
        // The ended player drops its notification, and the service stops itself.
        Launch.waitUntil(() -> shadowOf(Launch.service).isStoppedBySelf());
        assertNull(notification(MusicNotificationManger.NOTIFICATION_ID));
    }

    @Test
    public void controlsMoveThroughThePlaylist() {
        start();
        // Repeat is set before playback starts; REPEAT_MODE_ONE must still reach the player once
        // the list loads.
        vm.setRepeatMode(true);
        play(1);
        // Set before the playlist has loaded (shuffle play of a playlist): kept and pushed after the load.
        vm.setShuffleMode(true);
        Launch.waitUntil(() -> player().getShuffleModeEnabled() && player().getRepeatMode() == Player.REPEAT_MODE_ONE);
        waitIndex(1);
        Launch.waitUntil(() -> repeats.size() > 0);
        // The first repeat must be song 1 itself, so repeat-one replays the song instead of moving
        // on.
        assertEquals(songs.get(1).getMediaId(), repeats.get(0));
        // Play after a stop prepares the current song again.
        Launch.service.onTaskRemoved(null);
        Launch.waitUntil(() -> player().getPlaybackState() == Player.STATE_IDLE);
        vm.play();
        Launch.waitUntil(() -> player().isPlaying());
        assertEquals(1, player().getCurrentMediaItemIndex());
        vm.setShuffleMode(false);
        vm.pause();
        Launch.waitUntil(() -> vm.getPlayBackState().getValue().getState() == PlaybackStateCompat.STATE_PAUSED);
        // Both shuffle off and the pause must reach the player.
        assertFalse(player().getShuffleModeEnabled() || player().getPlayWhenReady());
        vm.skipToNextSong();
        waitIndex(2);
        vm.skipToPreviousSong();
        waitIndex(1);
        vm.seekTo(2500L);
        // The seek must land exactly on 2500 ms.
        Launch.waitUntil(() -> player().getCurrentPosition() == 2500);
    }

    @Test
    public void restoresLastPlayedPlaylistWithoutPlaying() {
        start();
        MusicService service = Launch.service;
        Song song = songs.get(3);
        // The saved state is written directly, and a second MainActivity is built without Launch,
        // so the same service stays bound. Restore must load the whole list with the saved song
        // current.
        activity.myPreferenceManger.saveLastPlayedSong(false, Constant.MAIN_PLAYLIST_ID, song, 2, SortType.MAIN_SONG);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Launch.waitUntil(() -> service.player.getMediaItemCount() == songs.size());
        assertEquals(song.getMediaId(), service.player.getCurrentMediaItem().mediaId);
        assertEquals(song.getMediaId(), new ViewModelProvider(again).get(SongsViewModel.class).getCurrentSong().getMediaId());
        // After one idle second the restored player must still not be set to play.
        Launch.idle(1000);
        assertFalse(service.player.getPlayWhenReady());
    }

    @Test
    public void notificationIsPostedWhilePlaying() {
        start();
        vm.setRepeatMode(true);
        play(0);
        // While playing, the service is in the foreground with the player notification. Pausing
        // leaves the foreground but keeps the notification posted.
        Launch.waitUntil(() -> notification(MusicNotificationManger.NOTIFICATION_ID) != null);
        assertEquals(MusicNotificationManger.NOTIFICATION_ID, shadowOf(Launch.service).getLastForegroundNotificationId());
        assertFalse(shadowOf(Launch.service).isForegroundStopped());
        vm.pause();
        Launch.waitUntil(() -> shadowOf(Launch.service).isForegroundStopped());
        assertNotNull(notification(MusicNotificationManger.NOTIFICATION_ID));
    }

    @Test
    public void downloadsSong() throws IOException {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ExoPlayer's network requirement checks for a validated capability, so the active network
        // is given one before the download is queued.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        activity.musicDataSource.setSongs(songs);
        Song song = songs.get(1);
        // Clearing the started services makes getNextStartedService return the add-download
        // intent.
        shadowOf(app).clearStartedServices();
        DownloadService.sendAddDownload(app, MediaDownloadService.class,
                new DownloadRequest.Builder(song.getMediaId(), Uri.parse(song.getSongUrl())).build(), false);
        // The service is built with that intent, and startCommand delivers it, as the system
        // would.
        MediaDownloadService service = Robolectric.buildService(MediaDownloadService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // This download's notification uses DOWNLOAD_NOTIFICATION_ID + 1 and must name the song.
        Launch.waitUntil(() -> notification(Constant.DOWNLOAD_NOTIFICATION_ID + 1) != null);
        assertTrue(shadowOf(notification(Constant.DOWNLOAD_NOTIFICATION_ID + 1)).getBigText().toString().contains(song.getName()));
        assertEquals(Download.STATE_COMPLETED, service.downloadManager.getDownloadIndex().getDownload(song.getMediaId()).state);
    }
}
