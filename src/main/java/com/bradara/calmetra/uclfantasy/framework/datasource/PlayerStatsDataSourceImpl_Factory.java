/*
 * Dagger factory for PlayerStatsDataSourceImpl, holding providers for a FeedService, a
 * PlayerStatsEntityMapper and the business Store. create wraps them without reading any; each get
 * call reads all three in that order and passes them through newInstance to the constructor, so
 * every call yields a new data source.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PlayerStatsEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerStatsDataSourceImpl_Factory implements Factory<PlayerStatsDataSourceImpl> {
  private final Provider<FeedService> feedServiceProvider;

  private final Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider;

  /**
   * Same Store type that LeagueDataSourceImpl_Factory injects; whether the two data sources share
   * one instance depends on this provider's binding.
   */
  private final Provider<Store> storeProvider;

  private PlayerStatsDataSourceImpl_Factory(Provider<FeedService> feedServiceProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<Store> storeProvider) {
    this.feedServiceProvider = feedServiceProvider;
    this.playerStatsEntityMapperProvider = playerStatsEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerStatsDataSourceImpl get() {
    // Arguments are evaluated left to right, so if the mapper provider throws, the store provider
    // is never read.
    return newInstance(feedServiceProvider.get(), playerStatsEntityMapperProvider.get(), storeProvider.get());
  }

  public static PlayerStatsDataSourceImpl_Factory create(
      Provider<FeedService> feedServiceProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<Store> storeProvider) {
    return new PlayerStatsDataSourceImpl_Factory(feedServiceProvider, playerStatsEntityMapperProvider, storeProvider);
  }

  /**
   * Builds the data source from ready instances without going through providers; no argument is
   * checked for null.
   */
  public static PlayerStatsDataSourceImpl newInstance(FeedService feedService,
      PlayerStatsEntityMapper playerStatsEntityMapper, Store store) {
    return new PlayerStatsDataSourceImpl(feedService, playerStatsEntityMapper, store);
  }
}
