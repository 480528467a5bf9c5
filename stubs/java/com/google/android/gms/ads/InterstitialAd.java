// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, which can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. It is loaded as soon as loadAd is called; showing it uses it up until the next
 * load.
 */
public final class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    // There is no ad server here, so the unit id selects nothing.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No screen is started: the ad opens and is closed again at once, both through the listener.
     */
    public void show() {
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
