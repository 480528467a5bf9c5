/*
 * Supplies RecentDao to the dependency graph: get() fetches the SongDataBase from its provider,
 * then passes it to RoomModule.provideRecentDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.RecentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideRecentDaoFactory implements Factory<RecentDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvideRecentDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // Nothing is cached here; each call asks the database provider again, so single-instance
  // behaviour depends on that provider.
  @Override
  public RecentDao get() {
    return provideRecentDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvideRecentDaoFactory create(
      Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvideRecentDaoFactory(dataBaseProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
  // null never reaches an injected class.
  public static RecentDao provideRecentDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideRecentDao(songDataBase));
  }
}
