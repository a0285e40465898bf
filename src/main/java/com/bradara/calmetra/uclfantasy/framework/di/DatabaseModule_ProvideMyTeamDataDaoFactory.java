/*
 * Supplies MyTeamDataDao to Dagger from a FantasyDatabase provider. get resolves the database and
 * calls provideMyTeamDataDao. That method delegates to DatabaseModule.INSTANCE and passes the DAO
 * through Preconditions.b before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao;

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
public final class DatabaseModule_ProvideMyTeamDataDaoFactory implements Factory<MyTeamDataDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideMyTeamDataDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public MyTeamDataDao get() {
    // The database provider is consulted on every call, and no DAO is stored in this factory.
    return provideMyTeamDataDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMyTeamDataDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideMyTeamDataDaoFactory(fantasyDatabaseProvider);
  }

  public static MyTeamDataDao provideMyTeamDataDao(FantasyDatabase fantasyDatabase) {
    // Obtaining the DAO is left to the module, so changes to how MyTeamDataDao is built belong
    // there, not here.
    MyTeamDataDao dao = DatabaseModule.INSTANCE.provideMyTeamDataDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
