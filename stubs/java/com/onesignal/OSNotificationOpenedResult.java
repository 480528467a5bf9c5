// Stand-in for the OneSignal push SDK (com.onesignal, which can't be had here).
package com.onesignal;

/**
 * A push the user opened.
 */
public final class OSNotificationOpenedResult {
    private final OSNotification notification;

    OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
