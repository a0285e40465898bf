/*
 * Supplies FixtureDao to Dagger from a FantasyDatabase provider. get resolves the database and
 * calls provideFixtureDao. That method delegates to DatabaseModule.INSTANCE and passes the DAO
 * through Preconditions.b before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao;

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
public final class DatabaseModule_ProvideFixtureDaoFactory implements Factory<FixtureDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideFixtureDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public FixtureDao get() {
    // The database is fetched from its provider on each call; this factory keeps no DAO between
    // calls.
    return provideFixtureDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFixtureDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideFixtureDaoFactory(fantasyDatabaseProvider);
  }

  public static FixtureDao provideFixtureDao(FantasyDatabase fantasyDatabase) {
    // How a FixtureDao is obtained from the database is defined only in the module.
    FixtureDao dao = DatabaseModule.INSTANCE.provideFixtureDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
