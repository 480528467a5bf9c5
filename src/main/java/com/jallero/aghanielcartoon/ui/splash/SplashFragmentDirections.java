/*
 * Supplies the argument-free navigation action that leads from the splash screen to the home
 * graph, built from the action ID.
 */
package com.jallero.aghanielcartoon.ui.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jallero.aghanielcartoon.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashFragmentToNavHome() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_nav_home);
  }
}
