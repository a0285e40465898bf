/*
 * Supplies TranslationDao for Dagger by calling RoomModule's
 * providesTranslationDao$quizcore_release with a LibDatabase taken from a provider. It follows the
 * same pattern as the ConfigDao factory: create() stores the module and provider, and get()
 * fetches the database and delegates to the static helper.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.core.data.local.LibDatabase;
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao;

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
public final class RoomModule_ProvidesTranslationDao$quizcore_releaseFactory implements Factory<TranslationDao> {
  private final RoomModule module;

  private final Provider<LibDatabase> libDatabaseProvider;

  private RoomModule_ProvidesTranslationDao$quizcore_releaseFactory(RoomModule module,
      Provider<LibDatabase> libDatabaseProvider) {
    this.module = module;
    this.libDatabaseProvider = libDatabaseProvider;
  }

  @Override
  public TranslationDao get() {
    // A new database lookup happens on each call, and any exception from the provider propagates
    // unchanged.
    return providesTranslationDao$quizcore_release(module, libDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTranslationDao$quizcore_releaseFactory create(
      RoomModule module, Provider<LibDatabase> libDatabaseProvider) {
    return new RoomModule_ProvidesTranslationDao$quizcore_releaseFactory(module, libDatabaseProvider);
  }

  public static TranslationDao providesTranslationDao$quizcore_release(RoomModule instance,
      LibDatabase libDatabase) {
    // Throws a NullPointerException if the module returns a null DAO, so dependents never receive
    // one.
    return Preconditions.checkNotNullFromProvides(instance.providesTranslationDao$quizcore_release(libDatabase));
  }
}
