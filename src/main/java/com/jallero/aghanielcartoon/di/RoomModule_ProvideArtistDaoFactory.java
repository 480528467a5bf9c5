/*
 * Supplies ArtistDao to the dependency graph: get() fetches the SongDataBase from its provider,
 * then passes it to RoomModule.provideArtistDao.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.SongDataBase;
import com.jallero.aghanielcartoon.database.dao.ArtistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideArtistDaoFactory implements Factory<ArtistDao> {
  private final Provider<SongDataBase> dataBaseProvider;

  public RoomModule_ProvideArtistDaoFactory(Provider<SongDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  // Nothing is cached here; each call asks the database provider again, so single-instance
  // behaviour depends on that provider.
  @Override
  public ArtistDao get() {
    return provideArtistDao(dataBaseProvider.get());
  }

  public static RoomModule_ProvideArtistDaoFactory create(
      Provider<SongDataBase> dataBaseProvider) {
    return new RoomModule_ProvideArtistDaoFactory(dataBaseProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
  // null never reaches an injected class.
  public static ArtistDao provideArtistDao(SongDataBase songDataBase) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideArtistDao(songDataBase));
  }
}
