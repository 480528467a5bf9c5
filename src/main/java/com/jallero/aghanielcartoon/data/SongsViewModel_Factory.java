/*
 * Builds SongsViewModel for Dagger. Each get() call pulls a repository, a service connection and a
 * preference manager from their providers and passes them to the constructor through newInstance.
 * create wraps the three providers in a factory, and newInstance builds a view model straight from
 * instances that are already available.
 */
package com.jallero.aghanielcartoon.data;

import com.jallero.aghanielcartoon.mediaplayer.client.MusicServiceConnection;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongsViewModel_Factory implements Factory<SongsViewModel> {
  private final Provider<SongsRepository> repositoryProvider;

  private final Provider<MusicServiceConnection> musicServiceConnectionProvider;

  private final Provider<MyPreferenceManger> myPreferenceMangerProvider;

  public SongsViewModel_Factory(Provider<SongsRepository> repositoryProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<MyPreferenceManger> myPreferenceMangerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.musicServiceConnectionProvider = musicServiceConnectionProvider;
    this.myPreferenceMangerProvider = myPreferenceMangerProvider;
  }

  @Override
  public SongsViewModel get() {
    // The providers are read on every call, so whether the instances are shared depends on how
    // they are bound.
    return newInstance(repositoryProvider.get(), musicServiceConnectionProvider.get(), myPreferenceMangerProvider.get());
  }

  public static SongsViewModel_Factory create(Provider<SongsRepository> repositoryProvider,
      Provider<MusicServiceConnection> musicServiceConnectionProvider,
      Provider<MyPreferenceManger> myPreferenceMangerProvider) {
    return new SongsViewModel_Factory(repositoryProvider, musicServiceConnectionProvider, myPreferenceMangerProvider);
  }

  public static SongsViewModel newInstance(SongsRepository repository,
      MusicServiceConnection musicServiceConnection, MyPreferenceManger myPreferenceManger) {
    return new SongsViewModel(repository, musicServiceConnection, myPreferenceManger);
  }
}
