/*
 * Client-side link to MusicService through a MediaBrowserCompat. The constructor connects straight
 * away. Once the browser reports a connection, a MediaControllerCompat is built from the session
 * token, and its callback pushes playback state and metadata into LiveData for observers.
 * Transport controls depend on that controller, so they are only available after onConnected has
 * run. Connection outcomes are posted as a Resource into isConnected, and a destroyed session is
 * reported the same way as a suspension.
 */
package com.jallero.aghanielcartoon.mediaplayer.client;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jallero.aghanielcartoon.mediaplayer.services.MusicService;
import com.jallero.aghanielcartoon.network.model.Resource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope gives the injector one browser connection to share.
 */
@Singleton
public class MusicServiceConnection  {

    private final Context context;
    private MediaBrowserCompat mediaBrowser;
    private MediaControllerCompat  mediaController;
    private final MutableLiveData<Resource<Boolean>> isConnected =
            new MutableLiveData<>();
    private final MutableLiveData<PlaybackStateCompat> playbackState =
            new MutableLiveData<>();
    private final MutableLiveData<MediaMetadataCompat> currentlyPlayingSongMetaData =
            new MutableLiveData<>();
    private final MediaBrowserConnectionCallback mediaBrowserConnectionCallback ;
    private final MediaControllerCallBack mediaControllerCallBack ;

    @Inject
    public MusicServiceConnection(Context context) {
        this.context = context;
        mediaBrowserConnectionCallback =  new MediaBrowserConnectionCallback();
        mediaControllerCallBack = new MediaControllerCallBack();
        if (mediaBrowser == null) {
            mediaBrowser = new MediaBrowserCompat(
                    context,
                    new ComponentName(context, MusicService.class),
                    mediaBrowserConnectionCallback,
                    null
            );
            // The connect call is asynchronous; the outcome arrives later in
            // MediaBrowserConnectionCallback.
            mediaBrowser.connect();
        }
    }
    /**
     * Returns null until onConnected has created the controller, so callers must handle null. On
     * that path, the connection flag and whether the controller and browser exist are written to
     * the Crashlytics log, so a later crash report shows why the controls were missing.
     */
    public MediaControllerCompat.TransportControls getTransportControls() {
        if(mediaController != null && mediaController.getTransportControls() != null)
            return  mediaController.getTransportControls();
        else {
            Logger.d( "MediaControllerCompat.TransportControls : null");
            FirebaseCrashlytics.getInstance().log(  "MediaControllerCompat.TransportControls : null");
            FirebaseCrashlytics.getInstance().log(
                     "MediaControllerCompat.TransportControls isConnected : "+isConnected.getValue());
            FirebaseCrashlytics.getInstance().log(
                     "mediaController : "+(mediaController == null ?  "null": "not null"));
            FirebaseCrashlytics.getInstance().log(
                     "mediaBrowser : "+(mediaBrowser != null ? "not null": "null") );
            return null;
        }
    }


    /**
     * Unsubscribes the old parent id before subscribing the new one, so children arrive for one
     * playlist at a time; an empty or null id skips its half, e.g. ("", "album1", cb) only
     * subscribes.
     */
    public void  subscribeToNewPlaylist(String oldSubscribeId , String newSubscribedId , MediaBrowserCompat.SubscriptionCallback subscriptionCallback  ){
       if (!TextUtils.isEmpty(oldSubscribeId))  this.mediaBrowser.unsubscribe(oldSubscribeId);
       if (!TextUtils.isEmpty(newSubscribedId))   this.mediaBrowser.subscribe(newSubscribedId,subscriptionCallback);
    }
    public void unsubscribeFromPlaylist(String oldSubscribeId){
        if (!TextUtils.isEmpty(oldSubscribeId))  this.mediaBrowser.unsubscribe(oldSubscribeId);

    }
    private class MediaBrowserConnectionCallback extends MediaBrowserCompat.ConnectionCallback{
        @Override
        public void onConnected() {
            // The session token is only valid once the browser is connected, which is why the
            // controller is created here and not in the constructor.
            mediaController = new MediaControllerCompat(context, mediaBrowser.getSessionToken());
            mediaController.registerCallback(mediaControllerCallBack);
            // postValue may be called from any thread; observers receive the value on the main
            // thread.
            isConnected.postValue(Resource.success(true));
        }
        @Override
        public void onConnectionSuspended() {
            super.onConnectionSuspended();
            // The error carries false as its data, so observers see the link as down.
            isConnected.postValue(Resource.error("The Connection was suspended", false));
            Logger.d( "MediaBrowserConnectionCallback : onConnectionSuspended");
        }
        @Override
        public void onConnectionFailed() {
            super.onConnectionFailed();
            isConnected.postValue(Resource.error(
                    "Couldn't connect to media browser", false));
            Logger.d( "MediaBrowserConnectionCallback : onConnectionFailed");
        }
    }

    private class MediaControllerCallBack extends MediaControllerCompat.Callback {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {

                // Every state is forwarded, including null.
                playbackState.postValue(state);

        }
        @Override
        public void  onMetadataChanged(MediaMetadataCompat metadata) {
            // Metadata without a description is dropped, so observers keep the last complete
            // track.
            if (metadata != null && metadata.getDescription() != null  )
                currentlyPlayingSongMetaData.postValue(metadata);
        }
        @Override
        public void onSessionDestroyed() {
            // A destroyed session is treated like a suspended connection and posts the same error
            // to isConnected.
            mediaBrowserConnectionCallback.onConnectionSuspended();
        }
    }

    public MutableLiveData<PlaybackStateCompat> getPlaybackState() {
        return playbackState;
    }

    public MutableLiveData<MediaMetadataCompat> getCurrentlyPlayingSongMetaData() {
        return currentlyPlayingSongMetaData;
    }
}
