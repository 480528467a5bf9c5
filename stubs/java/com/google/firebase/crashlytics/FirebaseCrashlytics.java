// Stand-in for Firebase Crashlytics (firebase-crashlytics, which can't be had here).
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * There is no crash report to attach breadcrumbs to here, so they go to the log.
 */
public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
