// Stand-in for Google Mobile Ads' AdListener (play-services-ads, which can't be had here).
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad opens and closes; both do nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
