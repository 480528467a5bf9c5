/*
 * Supplies FavoriteDao to the dependency graph by fetching the SongDataBase from its provider and
 * passing it to RoomModule.provideFavoriteDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvideFavoriteDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // The factory stores no result; every call goes back through the database provider, which alone
  // decides whether the same database is reused.
  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvideFavoriteDaoFactory create(
      Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvideFavoriteDaoFactory(dataBaseProvider);
  }

  // A null from the module method becomes a NullPointerException here rather than a null
  // dependency handed to an injected class.
  public static FavoriteDao provideFavoriteDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideFavoriteDao(songDataBase));
  }
}
