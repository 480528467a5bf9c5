// Stand-in for Google Mobile Ads' AdView (play-services-ads, which can't be had here).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner that shows a plain placeholder: a coloured box with the word "إعلان", as high as its
 * ad size, once an ad is loaded.
 */
public final class AdView extends TextView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    // There is no ad server here, so the unit id selects nothing.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        // There is no ad server here, so every load "fills" with the placeholder at once.
        setText("إعلان");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F));
        setMinHeight(adSize.getHeightInPixels(getContext()));
    }
}
