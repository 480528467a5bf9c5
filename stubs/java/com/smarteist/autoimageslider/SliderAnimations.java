// Stand-in for smarteist's Android Image Slider (com.smarteist:autoimageslider, which can't be had here).
package com.smarteist.autoimageslider;

/**
 * How a page change looks. SIMPLETRANSFORMATION is a plain change of page.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
