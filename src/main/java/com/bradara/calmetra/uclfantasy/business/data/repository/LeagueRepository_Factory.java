/*
 * Builds LeagueRepository instances from a LeagueDataSource and a LeagueShareCacheDataSource.
 * create records providers for both, and get resolves them when called, LeagueDataSource first and
 * LeagueShareCacheDataSource second. newInstance then passes them to the LeagueRepository
 * constructor. No repository is kept in the factory, so each get call returns a newly constructed
 * one.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository;

import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class LeagueRepository_Factory implements Factory<LeagueRepository> {
  private final Provider<LeagueDataSource> leagueDataSourceProvider;

  private final Provider<LeagueShareCacheDataSource> leagueShareCacheDataSourceProvider;

  private LeagueRepository_Factory(Provider<LeagueDataSource> leagueDataSourceProvider,
      Provider<LeagueShareCacheDataSource> leagueShareCacheDataSourceProvider) {
    this.leagueDataSourceProvider = leagueDataSourceProvider;
    this.leagueShareCacheDataSourceProvider = leagueShareCacheDataSourceProvider;
  }

  @Override
  public LeagueRepository get() {
    // Both providers are queried on every call, so a provider that returns fresh objects gives
    // each repository its own data sources.
    return newInstance(leagueDataSourceProvider.get(), leagueShareCacheDataSourceProvider.get());
  }

  public static LeagueRepository_Factory create(
      Provider<LeagueDataSource> leagueDataSourceProvider,
      Provider<LeagueShareCacheDataSource> leagueShareCacheDataSourceProvider) {
    return new LeagueRepository_Factory(leagueDataSourceProvider, leagueShareCacheDataSourceProvider);
  }

  // Usable directly when both data sources are already at hand, bypassing the providers.
  public static LeagueRepository newInstance(LeagueDataSource leagueDataSource,
      LeagueShareCacheDataSource leagueShareCacheDataSource) {
    return new LeagueRepository(leagueDataSource, leagueShareCacheDataSource);
  }
}
