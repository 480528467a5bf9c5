/*
 * Runs the foreground service that downloads songs, and labels its notifications with song names
 * looked up in MusicDataSource by each download's request id. The download manager reports state
 * changes to a nested listener. That listener posts a separate completed or failed notification
 * for each finished download. Meanwhile getForegroundNotification rebuilds the progress
 * notification from the downloads that are still running. A WorkManager-backed scheduler is
 * supplied so that the download library can restart the service when download requirements are met
 * again.
 */
package com.jallero.aghanielcartoon.mediaplayer.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.aghanielcartoon.MainActivity;
import com.jallero.aghanielcartoon.R;
import com.jallero.aghanielcartoon.data.model.song.Song;
import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.utilities.Constant;
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(DownloadService.class)
public class MediaDownloadService extends Hilt_MediaDownloadService {
    private static final String WORK_NAME = "DOWNLOADING_SONG";
    @Inject
    public DownloadManager downloadManager;
    @Inject
    DownloadNotificationHelper downloadNotificationHelper;
    @Inject
    MusicDataSource musicDataSource;
    public MediaDownloadService() {
        // The progress notification is refreshed at the default interval and is shown under
        // Constant.DOWNLOAD_NOTIFICATION_ID.
        super(Constant.DOWNLOAD_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, Constant.DOWNLOAD_NOTIFICATION_CHANNEL_ID, R.string.exo_download_notification_channel_name, R.string.download_notification_name);
    }
    /**
     * Each call registers a new listener for terminal states. Its notification IDs start one above
     * the progress notification's ID, so a completed or failed notice never replaces the
     * foreground progress notification.
     */
    @Override
    @NonNull
    protected DownloadManager getDownloadManager() {
        downloadManager.addListener(
                new TerminalStateNotificationHelper(
                        this, downloadNotificationHelper, Constant.DOWNLOAD_NOTIFICATION_ID + 1, musicDataSource));
        return downloadManager;
    }

    @Override
    @Nullable
    protected Scheduler getScheduler() {
        // The unique work name DOWNLOADING_SONG identifies the WorkManager job that can restart
        // this service when download requirements are met.
        return new WorkManagerScheduler(this, WORK_NAME);
    }

    /**
     * The title is a fixed prefix followed by the names of the songs being downloaded, joined by a
     * separator. For example, with songs named A and B the title is the prefix, then A, the
     * separator, then B. If no download maps to a named song, the title is the prefix alone.
     */
    @Override
    protected Notification getForegroundNotification(@NonNull List<Download> downloads, int notMetRequirements) {
        int imageId = isBelowLollipop() ? R.drawable.ic_download2 : R.drawable.ic_download;
        StringBuilder songName = new StringBuilder("جاري تحميل أغنية ");
        // Comparing the builder's length with the prefix length shows whether a name has already
        // been added, so the separator goes only between names and never before the first one.
        int prefixLength = songName.length();
        for (int i = 0; i < downloads.size(); i++) {
            @Nullable Download download = downloads.get(i);
            if (download != null &&
                    download.request != null && !TextUtils.isEmpty(download.request.id)) {
                @Nullable Song song = musicDataSource.getSongByMediaId(download.request.id);
                if (song != null && !TextUtils.isEmpty(song.getName())) {
                    if (songName.length() > prefixLength)
                        songName.append(" و ");
                    songName.append(song.getName());
                }
            }
        }
        return downloadNotificationHelper.buildProgressNotification(
                this,
                imageId,
                createContentPendingIntent(),
                songName.toString(),
                downloads,
                notMetRequirements);
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity if it is already on top. FLAG_UPDATE_CURRENT
     * updates any existing PendingIntent with request code 610 instead of creating a second one.
     */
    private PendingIntent createContentPendingIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(
                /* context= */ this,
                /* requestCode= */ 610,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Turns terminal download states into standalone notifications that stay after the progress
     * notification goes away.
     */
    private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

        private final Context context;
        private final DownloadNotificationHelper notificationHelper;
        private MusicDataSource musicDataSource;

        /**
         * This counter goes up after every posted notification, so each finished download gets its
         * own entry. For example, if DOWNLOAD_NOTIFICATION_ID is 5, the first finished download
         * uses ID 6 and the next uses 7.
         */
        private int nextNotificationId;

        public TerminalStateNotificationHelper(
                Context context,
                DownloadNotificationHelper notificationHelper,
                int firstNotificationId, MusicDataSource musicDataSource) {
            // Holding the application context means the listener does not keep the service itself
            // as its context.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
            this.musicDataSource = musicDataSource;
        }

        /**
         * Only STATE_COMPLETED and STATE_FAILED build a notification; every other state leaves it
         * null, and nothing is posted. If the request has no id, or the song is unknown or has no
         * name, a generic message without a song name is used.
         */
        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
            int imageId = isBelowLollipop() ? R.drawable.ic_done2 : R.drawable.ic_done;
            @Nullable Notification notification = null;
            if (download.state == Download.STATE_COMPLETED) {
                @Nullable Song song;
                String content;
                if (download.request != null && !TextUtils.isEmpty(download.request.id) &&
                        (song = musicDataSource.getSongByMediaId(download.request.id)) != null &&
                        !TextUtils.isEmpty(song.getName()))
                    content = String.format("تم تحميل أغنية %s بنجاح", song.getName());
                else
                    content = "تم تحميل الأغنية بنجاح";
                notification =
                        notificationHelper.buildDownloadCompletedNotification(
                                this.context,
                                imageId,
                                /* contentIntent= */ null,
                                content);
            } else if (download.state == Download.STATE_FAILED) {
                @Nullable Song song;
                String content;
                if (download.request != null && !TextUtils.isEmpty(download.request.id) && (song = musicDataSource.getSongByMediaId(download.request.id)) != null && !TextUtils.isEmpty(song.getName()))
                    content = String.format("لم يتم تحميل أغنية %s بنجاح", song.getName());
                else
                    content = "لم يتم تحميل الأغنية بنجاح";
                notification =
                        notificationHelper.buildDownloadFailedNotification(
                                context, imageId, /* contentIntent= */ null, content);
            }
            if (notification != null) {
                NotificationUtil.setNotification(context, nextNotificationId++, notification);
            }
        }
    }

    /**
     * Picks the alternate drawables for icons on devices below API 21.
     */
    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
