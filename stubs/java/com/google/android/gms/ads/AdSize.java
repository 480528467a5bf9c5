// Stand-in for Google Mobile Ads' AdSize (play-services-ads, which can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner's height in dp; the banner takes its view's width.
 */
public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /**
     * The banner is 15% of the screen's height in its current orientation, kept between 50 and
     * 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        return new AdSize(Math.max(50, Math.min(90, screenHeight * 15 / 100)));
    }

    int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
