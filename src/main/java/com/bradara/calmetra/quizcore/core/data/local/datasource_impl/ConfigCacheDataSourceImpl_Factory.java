/*
 * Dagger factory that builds a ConfigCacheDataSourceImpl from a ConfigDao and a ConfigEMapper.
 * Wiring code calls create once with the two providers; each get then asks both providers for
 * values and passes them to newInstance, which calls the constructor directly.
 */
package com.bradara.calmetra.quizcore.core.data.local.datasource_impl;

import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao;
import com.bradara.calmetra.quizcore.core.data.mapper.config.ConfigEMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigCacheDataSourceImpl_Factory implements Factory<ConfigCacheDataSourceImpl> {
  private final Provider<ConfigDao> cacheDaoProvider;

  private final Provider<ConfigEMapper> configEMapperProvider;

  /**
   * Private, so instances come only through create.
   */
  private ConfigCacheDataSourceImpl_Factory(Provider<ConfigDao> cacheDaoProvider,
      Provider<ConfigEMapper> configEMapperProvider) {
    this.cacheDaoProvider = cacheDaoProvider;
    this.configEMapperProvider = configEMapperProvider;
  }

  @Override
  public ConfigCacheDataSourceImpl get() {
    // The factory keeps no instance, so every get yields a new data source; any reuse of the DAO
    // or mapper depends on how those providers are scoped.
    return newInstance(cacheDaoProvider.get(), configEMapperProvider.get());
  }

  public static ConfigCacheDataSourceImpl_Factory create(Provider<ConfigDao> cacheDaoProvider,
      Provider<ConfigEMapper> configEMapperProvider) {
    return new ConfigCacheDataSourceImpl_Factory(cacheDaoProvider, configEMapperProvider);
  }

  public static ConfigCacheDataSourceImpl newInstance(ConfigDao cacheDao,
      ConfigEMapper configEMapper) {
    return new ConfigCacheDataSourceImpl(cacheDao, configEMapper);
  }
}
