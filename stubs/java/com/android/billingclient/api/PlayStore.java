// Stand-in for Google Play Billing Library 3 (com.android.billingclient, which can't be had here).
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Play Store's side of billing, and the one place that decides paid or unpaid. There is no
 * Play Store here, so the user owns nothing and cancels every purchase dialog. Only test code may
 * change these answers, by replacing this class's two methods (a Robolectric shadow).
 */
final class PlayStore {

    private PlayStore() {
    }

    /**
     * The purchases the user owns.
     */
    static List<Purchase> ownedPurchases() {
        return new ArrayList<>();
    }

    /**
     * The purchase dialog for the sku: the purchase made, or null when the user cancels.
     */
    static Purchase purchase(Activity activity, SkuDetails skuDetails) {
        return null;
    }
}
