/*
 * Supplies CompositionDao to Dagger by asking DatabaseModule for it, given a FantasyDatabase from
 * a provider. get resolves the database and calls the static provideCompositionDao. That method
 * delegates to DatabaseModule.INSTANCE and passes the result through Preconditions.b before
 * returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao;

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
public final class DatabaseModule_ProvideCompositionDaoFactory implements Factory<CompositionDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideCompositionDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public CompositionDao get() {
    // The database provider is resolved on every call, so this factory itself caches neither the
    // database nor the DAO.
    return provideCompositionDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCompositionDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideCompositionDaoFactory(fantasyDatabaseProvider);
  }

  public static CompositionDao provideCompositionDao(FantasyDatabase fantasyDatabase) {
    // All DAO-building logic lives in the module; whether the same DAO object comes back each time
    // is decided there.
    CompositionDao dao = DatabaseModule.INSTANCE.provideCompositionDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
