/*
 * Supplies ConstraintsDao to Dagger from a FantasyDatabase provider. get resolves the database and
 * calls provideConstraintDao. That method delegates to DatabaseModule.INSTANCE and passes the DAO
 * through Preconditions.b before returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.di;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao;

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
public final class DatabaseModule_ProvideConstraintDaoFactory implements Factory<ConstraintsDao> {
  private final Provider<FantasyDatabase> fantasyDatabaseProvider;

  private DatabaseModule_ProvideConstraintDaoFactory(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    this.fantasyDatabaseProvider = fantasyDatabaseProvider;
  }

  @Override
  public ConstraintsDao get() {
    // The method and module names use Constraint while the DAO type is ConstraintsDao, so a search
    // needs both spellings.
    return provideConstraintDao(fantasyDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConstraintDaoFactory create(
      Provider<FantasyDatabase> fantasyDatabaseProvider) {
    return new DatabaseModule_ProvideConstraintDaoFactory(fantasyDatabaseProvider);
  }

  public static ConstraintsDao provideConstraintDao(FantasyDatabase fantasyDatabase) {
    // The module decides how the DAO is taken from the database; this factory only forwards the
    // call and returns its result.
    ConstraintsDao dao = DatabaseModule.INSTANCE.provideConstraintDao(fantasyDatabase);
    Preconditions.b(dao);
    return dao;
  }
}
