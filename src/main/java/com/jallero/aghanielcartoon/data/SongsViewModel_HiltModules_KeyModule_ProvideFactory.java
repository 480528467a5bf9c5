/*
 * Gives Dagger the view model's key string through one shared factory instance; provide fails if
 * KeyModule returns null.
 */
package com.jallero.aghanielcartoon.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SongsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SongsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SongsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first call to create, so INSTANCE is built once at that point.
   */
  private static final class InstanceHolder {
    private static final SongsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SongsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
