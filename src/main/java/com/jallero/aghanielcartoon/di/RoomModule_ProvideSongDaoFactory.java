/*
 * Supplies SongDao to the dependency graph: get() fetches the SongDataBase from its provider, then
 * passes it to RoomModule.provideSongDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.SongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideSongDaoFactory implements Factory<SongDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvideSongDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // Nothing is cached here; each call asks the database provider again, so single-instance
  // behaviour depends on that provider.
  @Override
  public SongDao get() {
    return provideSongDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvideSongDaoFactory create(Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvideSongDaoFactory(dataBaseProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
  // null never reaches an injected class.
  public static SongDao provideSongDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideSongDao(songDataBase));
  }
}
