package com.jallero.aghanielcartoon;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.jallero.aghanielcartoon.utilities.AppsConstants;
import com.jallero.aghanielcartoon.utilities.Constant;

import org.json.JSONObject;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Sets up Firebase and OneSignal at start. Opening a pushed notification starts MainActivity with
 * the notification's data as extras, which MainActivity.handleOneSignalIntent reads.
 */
@HiltAndroidApp(Application.class)
public class AghaniApplication extends Hilt_AghaniApplication {

    /**
     * The data keys a push may carry, in the order MainActivity checks them.
     */
    private static final String[] ONE_SIGNAL_EXTRAS = {
            Constant.ONE_SIGNAL_SONG, Constant.ONE_SIGNAL_SONG_LIST, Constant.ONE_SIGNAL_URL, Constant.REMOVE_ADS_ACTION};

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppsConstants.ONE_SIGNAL_APP_ID);
        OneSignal.setNotificationOpenedHandler(result -> {
            JSONObject data = result.getNotification().getAdditionalData();
            // SINGLE_TOP hands the intent to a running MainActivity through onNewIntent.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (data != null) {
                for (String key : ONE_SIGNAL_EXTRAS) {
                    if (data.has(key)) {
                        intent.putExtra(key, data.optString(key));
                    }
                }
            }
            startActivity(intent);
        });
    }
}
