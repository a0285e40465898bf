/*
 * Supplies ConfigDao for Dagger by passing a LibDatabase to RoomModule's
 * providesConfigDao$quizcore_release and returning its non-null result. create() captures the
 * module and a database provider. get() fetches the database on each call and forwards both to the
 * static helper.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.data.local.LibDatabase;
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesConfigDao$quizcore_releaseFactory implements Factory<ConfigDao> {
  private final RoomModule module;

  // Fetched on every get(), so the database's lifetime is set by this provider, not by the
  // factory.
  private final Provider<LibDatabase> libDatabaseProvider;

  private RoomModule_ProvidesConfigDao$quizcore_releaseFactory(RoomModule module,
      Provider<LibDatabase> libDatabaseProvider) {
    this.module = module;
    this.libDatabaseProvider = libDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    return providesConfigDao$quizcore_release(module, libDatabaseProvider.get());
  }

  public static RoomModule_ProvidesConfigDao$quizcore_releaseFactory create(RoomModule module,
      Provider<LibDatabase> libDatabaseProvider) {
    return new RoomModule_ProvidesConfigDao$quizcore_releaseFactory(module, libDatabaseProvider);
  }

  public static ConfigDao providesConfigDao$quizcore_release(RoomModule instance,
      LibDatabase libDatabase) {
    // A null DAO from the module method is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigDao$quizcore_release(libDatabase));
  }
}
