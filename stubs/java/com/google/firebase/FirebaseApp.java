// Stand-in for Firebase's FirebaseApp (firebase-common, which can't be had here).
package com.google.firebase;

import android.content.Context;

/**
 * Holds the application context for the other Firebase stand-ins. The Application initializes it
 * at start; each new Application replaces the one before.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static FirebaseApp getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
