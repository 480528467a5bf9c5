/*
 * Registers ExploreViewModel with Hilt: one module binds the class into the ViewModel map under
 * its fully qualified name, and the other adds that same name to a key set, so Hilt's view model
 * factory can build it for ViewModelProvider. The two strings must match exactly.
 */
package com.jallero.aghanielcartoon.ui.explore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExploreViewModel_HiltModules {
  private ExploreViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jallero.aghanielcartoon.ui.explore.ExploreViewModel")
    public abstract ViewModel binds(ExploreViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jallero.aghanielcartoon.ui.explore.ExploreViewModel";
    }
  }
}
