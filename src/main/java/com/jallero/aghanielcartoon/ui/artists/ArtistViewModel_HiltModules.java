/*
 * Registers `ArtistViewModel` with Hilt through two modules. One binds the instance into a map in
 * the view model component. The other contributes its class name to a string set in the
 * activity-retained component. Both use the same fully qualified name, and that name is what ties
 * the set entry to the map entry.
 */
package com.jallero.aghanielcartoon.ui.artists;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArtistViewModel_HiltModules {
  private ArtistViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  @SuppressWarnings({"unused", "MethodMayBeStatic"})
  public abstract static class BindsModule {
    // Makes the injected `ArtistViewModel` available as a `ViewModel` in a map keyed by its class
    // name.
    @Binds
    @IntoMap
    @StringKey("com.jallero.aghanielcartoon.ui.artists.ArtistViewModel")
    public abstract ViewModel binds(ArtistViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @SuppressWarnings({"unused", "MethodMayBeStatic"})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Adds the class name to a set of keys that Hilt uses to tell which view model classes it can
    // create.
    @Provides
    @IntoSet
    public static String provide() {
      return "com.jallero.aghanielcartoon.ui.artists.ArtistViewModel";
    }
  }
}
