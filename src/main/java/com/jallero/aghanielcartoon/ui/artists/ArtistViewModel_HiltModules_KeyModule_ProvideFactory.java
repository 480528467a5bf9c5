/*
 * Supplies the view model's key string to Dagger. `create()` hands back one shared factory
 * instance, and both `get()` and `provide()` take their value from `KeyModule.provide`.
 */
package com.jallero.aghanielcartoon.ui.artists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArtistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArtistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so Dagger never receives a null binding.
    return Preconditions.checkNotNullFromProvides(ArtistViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized on the first call to `create()`, which makes the single
  // instance lazy and thread-safe.
  private static final class InstanceHolder {
    private static final ArtistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
