/*
 * Supplies ExploreDao to the dependency graph by fetching the SongDataBase from its provider and
 * passing it to RoomModule.provideExploreDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.ExploreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideExploreDaoFactory implements Factory<ExploreDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvideExploreDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // The factory stores no result; every call goes back through the database provider, which alone
  // decides whether the same database is reused.
  @Override
  public ExploreDao get() {
    return provideExploreDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvideExploreDaoFactory create(
      Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvideExploreDaoFactory(dataBaseProvider);
  }

  // A null from the module method becomes a NullPointerException here rather than a null
  // dependency handed to an injected class.
  public static ExploreDao provideExploreDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideExploreDao(songDataBase));
  }
}
