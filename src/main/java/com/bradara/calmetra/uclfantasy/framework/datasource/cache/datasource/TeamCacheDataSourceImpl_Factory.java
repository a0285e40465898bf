/*
 * Supplies TeamCacheDataSourceImpl instances to Dagger by combining a TeamDao provider with a
 * TeamEntityMapper provider. Create is the only public way to obtain the factory. Get resolves
 * both providers and hands the values to newInstance, which builds a new data source on every
 * call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TeamEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamCacheDataSourceImpl_Factory implements Factory<TeamCacheDataSourceImpl> {
  private final Provider<TeamDao> teamDaoProvider;

  private final Provider<TeamEntityMapper> teamEntityMapperProvider;

  /**
   * Private, so every instance comes from create, and both provider fields are fixed for the
   * factory's lifetime.
   */
  private TeamCacheDataSourceImpl_Factory(Provider<TeamDao> teamDaoProvider,
      Provider<TeamEntityMapper> teamEntityMapperProvider) {
    this.teamDaoProvider = teamDaoProvider;
    this.teamEntityMapperProvider = teamEntityMapperProvider;
  }

  @Override
  public TeamCacheDataSourceImpl get() {
    // The DAO provider is resolved before the mapper provider, matching the constructor's argument
    // order.
    return newInstance(teamDaoProvider.get(), teamEntityMapperProvider.get());
  }

  public static TeamCacheDataSourceImpl_Factory create(Provider<TeamDao> teamDaoProvider,
      Provider<TeamEntityMapper> teamEntityMapperProvider) {
    return new TeamCacheDataSourceImpl_Factory(teamDaoProvider, teamEntityMapperProvider);
  }

  public static TeamCacheDataSourceImpl newInstance(TeamDao teamDao,
      TeamEntityMapper teamEntityMapper) {
    return new TeamCacheDataSourceImpl(teamDao, teamEntityMapper);
  }
}
