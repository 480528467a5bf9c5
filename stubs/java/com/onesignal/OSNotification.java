// Stand-in for the OneSignal push SDK (com.onesignal, which can't be had here).
package com.onesignal;

import org.json.JSONObject;

/**
 * A push and the key/value data its sender added.
 */
public final class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
