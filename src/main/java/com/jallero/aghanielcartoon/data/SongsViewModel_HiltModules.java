/*
 * Registers SongsViewModel with Hilt in two parts. KeyModule adds the class name to a set of
 * strings in the activity-retained component. BindsModule maps that same name to the view model in
 * the view-model component, so the two strings must match.
 */
package com.jallero.aghanielcartoon.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SongsViewModel_HiltModules {
  /**
   * The constructor is private, so this holder of nested modules is never instantiated.
   */
  private SongsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.jallero.aghanielcartoon.data.SongsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.jallero.aghanielcartoon.data.SongsViewModel")
    public abstract ViewModel binds(SongsViewModel vm);
  }
}
