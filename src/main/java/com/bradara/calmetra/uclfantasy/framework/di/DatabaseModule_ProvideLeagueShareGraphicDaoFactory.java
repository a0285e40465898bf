/*
 * Supplies LeagueShareGraphicDao to Dagger from a FantasyDatabase provider. get resolves the
 * database and calls provideLeagueShareGraphicDao. That method delegates to
 * DatabaseModule.INSTANCE and passes the DAO through Preconditions.b before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao;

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
public final class DatabaseModule_ProvideLeagueShareGraphicDaoFactory implements Factory<LeagueShareGraphicDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideLeagueShareGraphicDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public LeagueShareGraphicDao get() {
    // Each call resolves the database provider again and goes back to the module, so there is no
    // caching at this level.
    return provideLeagueShareGraphicDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLeagueShareGraphicDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideLeagueShareGraphicDaoFactory(fantasyDatabaseProvider);
  }

  public static LeagueShareGraphicDao provideLeagueShareGraphicDao(
      FantasyDatabase fantasyDatabase) {
    // The module owns how this DAO is taken from the database; the factory adds nothing besides
    // the Preconditions.b call.
    LeagueShareGraphicDao dao = DatabaseModule.INSTANCE.provideLeagueShareGraphicDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
