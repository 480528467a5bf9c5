// Stand-in for the OneSignal push SDK (com.onesignal, which can't be had here).
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app's set-up and tags. No push service reaches this machine: a push that the user
 * opens comes from the host through openNotification.
 */
public final class OneSignal {
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    private OneSignal() {
    }

    /**
     * A new context is a new install here, so it starts with no tags.
     */
    public static void initWithContext(Context context) {
        tags.clear();
    }

    // No push service is reached here, so the app id selects nothing.
    public static void setAppId(String newAppId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /**
     * The device's part, done by the host (a test or the start command): the user opens a push
     * whose additional data is the given JSON, and the registered handler is told.
     */
    public static void openNotification(JSONObject additionalData) {
        notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }
}
