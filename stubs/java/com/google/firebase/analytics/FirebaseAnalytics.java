// Stand-in for Firebase Analytics (firebase-analytics, which can't be had here).
package com.google.firebase.analytics;

import android.content.Context;

/**
 * Nothing is collected here: getting the instance is all the app does with it.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
