/*
 * Supplies ConfigDao to Dagger from a FantasyDatabase provider. get resolves the database and
 * hands it to provideConfigDao. That method delegates to DatabaseModule.INSTANCE and passes the
 * DAO through Preconditions.b before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao;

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
public final class DatabaseModule_ProvideConfigDaoFactory implements Factory<ConfigDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideConfigDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public ConfigDao get() {
    // Nothing is cached here; each call resolves the database again and asks the module for a DAO.
    return provideConfigDao(fantasyDatabaseProvider.get());
  }

  // Only the provider is stored here; no database work happens until get is called.
  public static DatabaseModule_ProvideConfigDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideConfigDaoFactory(fantasyDatabaseProvider);
  }

  public static ConfigDao provideConfigDao(FantasyDatabase fantasyDatabase) {
    // Building the DAO is left entirely to the module, so any change to how ConfigDao is obtained
    // belongs there.
    ConfigDao dao = DatabaseModule.INSTANCE.provideConfigDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
