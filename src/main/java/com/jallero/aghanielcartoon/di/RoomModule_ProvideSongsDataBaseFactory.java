/*
 * Supplies SongDataBase to the dependency graph by passing the Context from its provider to
 * RoomModule.provideSongsDataBase.
 */
package com.jallero.aghanielcartoon.di;

import android.content.Context;

import com.jallero.aghanielcartoon.database.SongDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideSongsDataBaseFactory implements Factory<SongDataBase> {
  private final Provider<Context> contextProvider;

  public RoomModule_ProvideSongsDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call runs the Room builder again, so the database stays a single instance only because of
  // how the caller scopes this factory.
  @Override
  public SongDataBase get() {
    return provideSongsDataBase(contextProvider.get());
  }

  public static RoomModule_ProvideSongsDataBaseFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideSongsDataBaseFactory(contextProvider);
  }

  // checkNotNullFromProvides turns a null database from the module into a NullPointerException at
  // injection time.
  public static SongDataBase provideSongsDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideSongsDataBase(context));
  }
}
