/*
 * Supplies AppExecutors to the dependency graph by calling RoomModule.provideAppExecutors and
 * rejecting a null result.
 */
package com.jallero.aghanielcartoon.di;

import com.jallero.aghanielcartoon.database.utils.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  @Override
  public AppExecutors get() {
    return provideAppExecutors();
  }

  public static RoomModule_ProvideAppExecutorsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppExecutors provideAppExecutors() {
    return Preconditions.checkNotNullFromProvides(RoomModule.provideAppExecutors());
  }

  // The factory holds no state, so one instance is shared. The nested holder creates it only when
  // create() first touches the holder, and class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final RoomModule_ProvideAppExecutorsFactory INSTANCE = new RoomModule_ProvideAppExecutorsFactory();
  }
}
