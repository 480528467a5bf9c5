/*
 * Builds and drives the playback notification through ExoPlayer's PlayerNotificationManager. The
 * constructor creates a controller on the given session token, and the inner DescriptionAdapter
 * reads title, artist and artwork from it. The notification is shown or hidden by attaching or
 * detaching the player. Artwork is loaded with Glide and held in currentImageUrl and currentBitmap
 * across getCurrentLargeIcon calls, so repeated refreshes for one track reuse a single bitmap.
 */
package com.jallero.aghanielcartoon.mediaplayer.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallero.aghanielcartoon.MainActivity;
import com.jallero.aghanielcartoon.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public class MusicNotificationManger {

    /**
     * Passed to the builder as the notification id, which the notification listener then receives
     * with each post.
     */
    public static final int NOTIFICATION_ID = 201;
    private PlayerNotificationManager notificationManager;
    private Context context ;
    private PlayerNotificationManager.NotificationListener notificationListener;
    /**
     * The artwork URL last requested; together with currentBitmap it forms a one-entry cache.
     */
    private String  currentImageUrl ="";
    private Bitmap currentBitmap = null;

    public MusicNotificationManger(Context context , MediaSessionCompat.Token token,
                                   PlayerNotificationManager.NotificationListener notificationListener ){
        this.context = context;
        // A controller on the same session token, so the adapter always reads the session's
        // current metadata.
        MediaControllerCompat mediaController = new MediaControllerCompat(context, token);
        this.notificationListener = notificationListener;
        notificationManager = new PlayerNotificationManager.Builder(
                context,
                NOTIFICATION_ID,
                "com.basemosama.aghanielcartoon.mediaplayer.channel",
                new DescriptionAdapter(mediaController))
                .setChannelNameResourceId(R.string.notification_channel_name)
                .setChannelDescriptionResourceId(R.string.notification_channel_description)
                .setNotificationListener(notificationListener)
                .build();
        //Set Session Token
        notificationManager.setMediaSessionToken(token);
        // Devices below Lollipop get a different small-icon drawable.
        if(isBelowLollipop())
            notificationManager.setSmallIcon(R.drawable.ic_music2);
        else
             notificationManager.setSmallIcon(R.drawable.ic_music);
    }


     /**
      * Attaching a player makes the manager post and keep updating the notification; passing null
      * in hideNotification removes it.
      */
     public void showNotification(Player player){
        notificationManager.setPlayer(player);
    }

    public void hideNotification(){
         notificationManager.setPlayer(null);
    }
    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
           private class DescriptionAdapter implements
                   PlayerNotificationManager.MediaDescriptionAdapter {

               private MediaControllerCompat mediaController;

             public   DescriptionAdapter(MediaControllerCompat controllerCompat){
                    mediaController = controllerCompat;
                }

                /**
                 * Title and text come from the session metadata, not the player; both return null
                 * while there is no controller or metadata yet.
                 */
                public CharSequence getCurrentContentTitle(Player player) {
                   if(mediaController != null && mediaController.getMetadata() != null)
                return mediaController
                        .getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE);
                    return null ;
                }

                /**
                 * Tapping the notification opens MainActivity; SINGLE_TOP reuses the activity when
                 * it is already on top, and FLAG_UPDATE_CURRENT refreshes any existing
                 * PendingIntent with the same request code.
                 */
                public PendingIntent createCurrentContentIntent(Player player) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    return PendingIntent.getActivity(context, 510, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                public CharSequence getCurrentContentText(Player player) {
                    if(mediaController != null && mediaController.getMetadata() != null)
                        return  mediaController
                                .getMetadata().getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
                    return null;
                }

                /**
                 * Returns the cached bitmap when the URL matches. Otherwise it starts an
                 * asynchronous Glide load and returns null; the bitmap later reaches the manager
                 * through the callback. Example: the first call for URL "a" misses, starts a load,
                 * records "a" and returns null; when the bitmap arrives it is stored and sent to
                 * the callback, and the next refresh for "a" returns it directly.
                 */
                public Bitmap getCurrentLargeIcon(Player player,
                                                  PlayerNotificationManager.BitmapCallback callback) {
                    if(mediaController != null && mediaController.getMetadata() != null) {
                        String imageUrl =   mediaController.getMetadata()
                                .getString(MediaMetadataCompat.METADATA_KEY_ART_URI);
                        if(TextUtils.isEmpty(imageUrl)){
                            // Falls back to the description's icon URI when no art URI is set;
                            // with neither, there is no image to load.
                            Uri iconUri = mediaController.getMetadata().getDescription().getIconUri();
                            imageUrl = iconUri == null ? null : iconUri.toString();
                        }


                        if(TextUtils.equals(currentImageUrl , imageUrl) && currentBitmap != null){
                            return currentBitmap;
                        }else {
                            CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                                    // Stored before the callback fires, so a refresh triggered by
                                    // the callback already hits the cache.
                                    currentBitmap = resource;
                                    callback.onBitmap(resource);
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            };

                            // The DATA disk strategy keeps the downloaded original, so a later
                            // load of the same URL can skip the network.
                            Glide.with(context).asBitmap()
                                    .placeholder(R.drawable.placeholder)
                                    .error(R.drawable.placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .load(imageUrl)
                                     .into(customTarget);


                            // The URL is recorded as soon as the load starts, before any bitmap
                            // has arrived; the previous track's bitmap is dropped with it.
                            currentImageUrl = imageUrl;
                            currentBitmap = null;
                            return null;
                        }

                    }
                    // With no controller or metadata there is no artwork to show.
                    return null;
                }
            }
}
