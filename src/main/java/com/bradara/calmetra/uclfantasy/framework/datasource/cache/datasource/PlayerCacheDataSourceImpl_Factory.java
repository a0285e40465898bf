/*
 * Builds PlayerCacheDataSourceImpl objects for Dagger from a PlayerDao provider and a
 * PlayerEntityMapper provider. Wiring code obtains the factory through create and calls get for
 * each data source it needs. Get resolves both providers and forwards the values to newInstance,
 * which performs the construction.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerCacheDataSourceImpl_Factory implements Factory<PlayerCacheDataSourceImpl> {
  /**
   * Read afresh on each get call and never checked for null when stored, so a null provider
   * surfaces only when get runs.
   */
  private final Provider<PlayerDao> playerDaoProvider;

  private final Provider<PlayerEntityMapper> playerEntityMapperProvider;

  private PlayerCacheDataSourceImpl_Factory(Provider<PlayerDao> playerDaoProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider) {
    this.playerDaoProvider = playerDaoProvider;
    this.playerEntityMapperProvider = playerEntityMapperProvider;
  }

  @Override
  public PlayerCacheDataSourceImpl get() {
    // Two provider lookups happen per call, DAO first and then mapper, and the result is always a
    // new data source.
    return newInstance(playerDaoProvider.get(), playerEntityMapperProvider.get());
  }

  public static PlayerCacheDataSourceImpl_Factory create(Provider<PlayerDao> playerDaoProvider,
      Provider<PlayerEntityMapper> playerEntityMapperProvider) {
    return new PlayerCacheDataSourceImpl_Factory(playerDaoProvider, playerEntityMapperProvider);
  }

  public static PlayerCacheDataSourceImpl newInstance(PlayerDao playerDao,
      PlayerEntityMapper playerEntityMapper) {
    return new PlayerCacheDataSourceImpl(playerDao, playerEntityMapper);
  }
}
