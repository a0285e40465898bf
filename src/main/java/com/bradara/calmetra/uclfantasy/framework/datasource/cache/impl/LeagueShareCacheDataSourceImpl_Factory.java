/*
 * Supplies LeagueShareCacheDataSourceImpl objects for Dagger from a single LeagueShareGraphicDao
 * provider. create wraps the provider in a new factory. get asks that provider for a dao on each
 * call and hands it to newInstance, which calls the constructor. No built instance is stored, so
 * any sharing comes from what the provider returns.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueShareCacheDataSourceImpl_Factory implements Factory<LeagueShareCacheDataSourceImpl> {
  private final Provider<LeagueShareGraphicDao> leagueShareGraphicDaoProvider;

  private LeagueShareCacheDataSourceImpl_Factory(
      Provider<LeagueShareGraphicDao> leagueShareGraphicDaoProvider) {
    this.leagueShareGraphicDaoProvider = leagueShareGraphicDaoProvider;
  }

  @Override
  public LeagueShareCacheDataSourceImpl get() {
    // A fresh provider lookup happens on every call, and nothing from an earlier call is reused
    // here.
    return newInstance(leagueShareGraphicDaoProvider.get());
  }

  public static LeagueShareCacheDataSourceImpl_Factory create(
      Provider<LeagueShareGraphicDao> leagueShareGraphicDaoProvider) {
    return new LeagueShareCacheDataSourceImpl_Factory(leagueShareGraphicDaoProvider);
  }

  /**
   * Provider-free path that calls the constructor directly with a ready dao.
   */
  public static LeagueShareCacheDataSourceImpl newInstance(
      LeagueShareGraphicDao leagueShareGraphicDao) {
    return new LeagueShareCacheDataSourceImpl(leagueShareGraphicDao);
  }
}
