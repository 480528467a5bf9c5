/*
 * Supplies PlaylistDao to the dependency graph by fetching the SongDataBase from its provider and
 * passing it to RoomModule.providePlaylistDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.PlaylistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidePlaylistDaoFactory implements Factory<PlaylistDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvidePlaylistDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // The factory stores no result; every call goes back through the database provider, which alone
  // decides whether the same database is reused.
  @Override
  public PlaylistDao get() {
    return providePlaylistDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvidePlaylistDaoFactory create(
      Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvidePlaylistDaoFactory(dataBaseProvider);
  }

  // A null from the module method becomes a NullPointerException here rather than a null
  // dependency handed to an injected class.
  public static PlaylistDao providePlaylistDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.providePlaylistDao(songDataBase));
  }
}
