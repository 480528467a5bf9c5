/*
 * Declares the entry point Hilt uses to inject ExploreFragment's fields.
 */
package com.jallero.aghanielcartoon.ui.explore;

public interface ExploreFragment_GeneratedInjector {
  void injectExploreFragment(ExploreFragment exploreFragment);
}
