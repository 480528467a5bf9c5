/*
 * Keeps the service's foreground state in step with the player notification. When an ongoing
 * notification is posted and the service is not yet in the foreground, it starts the service and
 * promotes it with that notification. When the notification is cancelled, it demotes the service,
 * removes the notification and stops the service. The shared isForegroundService flag stops each
 * notification update from promoting the service again.
 */
package com.jallero.aghanielcartoon.mediaplayer.callbacks;

import android.app.Notification;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.jallero.aghanielcartoon.mediaplayer.services.MusicService;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public class PlayerNotificationListener implements PlayerNotificationManager.NotificationListener {

    private MusicService musicService;

    public PlayerNotificationListener(MusicService musicService){
        this.musicService = musicService;
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // While the notification is open, the service must call the startForeground
        // method; while the notification isn't open make sure to call stopForeground.
        musicService.stopForeground(true);
        musicService.isForegroundService = false;
        musicService.stopSelf();
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
       // Only the first ongoing post promotes the service; later updates skip this block, and
       // non-ongoing posts never promote.
       if (ongoing && !musicService.isForegroundService) {
            // Starts the service explicitly before promotion, so it runs as a started service and
            // not only while clients are bound.
            ContextCompat.startForegroundService(musicService.getApplicationContext(),
                    new Intent(musicService.getApplicationContext(), MusicService.class));

            musicService.startForeground(notificationId, notification);
           musicService.isForegroundService = true;
        }
    }
}
