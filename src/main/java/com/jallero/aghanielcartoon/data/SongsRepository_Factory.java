/*
 * Builds SongsRepository instances for Dagger from ten Providers, one per constructor parameter.
 * create wraps the providers in a factory; get pulls a value from each provider and passes them to
 * newInstance, which calls the constructor directly. Each get call constructs a new repository, so
 * any single-instance behaviour comes from how this factory is used, not from the factory itself.
 */
package com.jallero.aghanielcartoon.data;

import android.content.Context;

import com.jallero.aghanielcartoon.database.dao.ArtistDao;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;
import com.jallero.aghanielcartoon.database.dao.RecentDao;
import com.jallero.aghanielcartoon.database.dao.SongDao;
import com.jallero.aghanielcartoon.database.utils.AppExecutors;
import com.jallero.aghanielcartoon.network.SongClient;
import com.jallero.aghanielcartoon.utilities.MyPreferenceManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongsRepository_Factory implements Factory<SongsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<MyPreferenceManger> myPreferenceMangerProvider;

  private final Provider<SongClient> clientProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<ArtistDao> artistDaoProvider;

  private final Provider<ExploreDao> exploreDaoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<RecentDao> recentDaoProvider;

  public SongsRepository_Factory(
      Provider<Context> contextProvider, Provider<MyPreferenceManger> myPreferenceMangerProvider,
      Provider<SongClient> clientProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SongDao> songDaoProvider, Provider<ArtistDao> artistDaoProvider,
      Provider<ExploreDao> exploreDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<PlaylistDao> playlistDaoProvider, Provider<RecentDao> recentDaoProvider) {
    this.contextProvider = contextProvider;
    this.myPreferenceMangerProvider = myPreferenceMangerProvider;
    this.clientProvider = clientProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.songDaoProvider = songDaoProvider;
    this.artistDaoProvider = artistDaoProvider;
    this.exploreDaoProvider = exploreDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.recentDaoProvider = recentDaoProvider;
  }

  @Override
  public SongsRepository get() {
    // Providers are resolved on each call rather than when the factory is built, so dependencies
    // are needed only when a repository is requested. The argument order follows newInstance's
    // parameter list.
    return newInstance(contextProvider.get(), myPreferenceMangerProvider.get(), clientProvider.get(), appExecutorsProvider.get(), songDaoProvider.get(), artistDaoProvider.get(), exploreDaoProvider.get(), favoriteDaoProvider.get(), playlistDaoProvider.get(), recentDaoProvider.get());
  }

  public static SongsRepository_Factory create(Provider<Context> contextProvider,
      Provider<MyPreferenceManger> myPreferenceMangerProvider,
      Provider<SongClient> clientProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<SongDao> songDaoProvider, Provider<ArtistDao> artistDaoProvider,
      Provider<ExploreDao> exploreDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<PlaylistDao> playlistDaoProvider, Provider<RecentDao> recentDaoProvider) {
    // Static entry point that does the same as the constructor.
    return new SongsRepository_Factory(contextProvider, myPreferenceMangerProvider, clientProvider, appExecutorsProvider, songDaoProvider, artistDaoProvider, exploreDaoProvider, favoriteDaoProvider, playlistDaoProvider, recentDaoProvider);
  }

  public static SongsRepository newInstance(Context context,
      MyPreferenceManger myPreferenceManger, SongClient client, AppExecutors appExecutors,
      SongDao songDao, ArtistDao artistDao, ExploreDao exploreDao, FavoriteDao favoriteDao,
      PlaylistDao playlistDao, RecentDao recentDao) {
    // All ten parameters have distinct types, so a reordering here or in the constructor fails to
    // compile rather than passing the wrong dependency.
    return new SongsRepository(context, myPreferenceManger, client, appExecutors, songDao, artistDao, exploreDao, favoriteDao, playlistDao, recentDao);
  }
}
