// Stand-in for smarteist's Android Image Slider (com.smarteist:autoimageslider, which can't be had here).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator moves to the current page.
 */
public enum IndicatorAnimationType {
    DROP
}
