/*
 * Assigns ExploreFragment's two @Inject fields from Dagger providers. Each injectMembers call asks
 * both providers for a value, so whether instances are shared depends on how the providers are
 * scoped. The static helpers write the public fields directly, which is why those fields cannot be
 * private.
 */
package com.jallero.aghanielcartoon.ui.explore;

import com.jallero.aghanielcartoon.mediaplayer.MusicDataSource;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<MyPreferenceManger> myPreferenceMangerProvider;

  private final Provider<MusicDataSource> musicDataSourceProvider;

  public ExploreFragment_MembersInjector(Provider<MyPreferenceManger> myPreferenceMangerProvider,
      Provider<MusicDataSource> musicDataSourceProvider) {
    this.myPreferenceMangerProvider = myPreferenceMangerProvider;
    this.musicDataSourceProvider = musicDataSourceProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<MyPreferenceManger> myPreferenceMangerProvider,
      Provider<MusicDataSource> musicDataSourceProvider) {
    return new ExploreFragment_MembersInjector(myPreferenceMangerProvider, musicDataSourceProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    // Fields are set in this order, so a provider that throws on the first call leaves the second
    // field unset.
    injectMyPreferenceManger(instance, myPreferenceMangerProvider.get());
    injectMusicDataSource(instance, musicDataSourceProvider.get());
  }

  public static void injectMyPreferenceManger(ExploreFragment instance,
      MyPreferenceManger myPreferenceManger) {
    instance.myPreferenceManger = myPreferenceManger;
  }

  public static void injectMusicDataSource(ExploreFragment instance,
      MusicDataSource musicDataSource) {
    instance.musicDataSource = musicDataSource;
  }
}
