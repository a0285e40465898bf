/*
 * Supplies ConfigCacheDataSourceImpl instances to Dagger by pairing a ConfigDao provider with a
 * ConfigEntityMapper provider. The static create method is the only way to build the factory. Its
 * get method resolves both providers and hands the results to newInstance, which calls the data
 * source's constructor directly.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ConfigEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigCacheDataSourceImpl_Factory implements Factory<ConfigCacheDataSourceImpl> {
  private final Provider<ConfigDao> configDaoProvider;

  private final Provider<ConfigEntityMapper> entityMapperProvider;

  private ConfigCacheDataSourceImpl_Factory(Provider<ConfigDao> configDaoProvider,
      Provider<ConfigEntityMapper> entityMapperProvider) {
    this.configDaoProvider = configDaoProvider;
    this.entityMapperProvider = entityMapperProvider;
  }

  @Override
  public ConfigCacheDataSourceImpl get() {
    // Both providers are resolved again on every call and a new data source is returned each time.
    // The factory keeps no reference to anything it has produced.
    return newInstance(configDaoProvider.get(), entityMapperProvider.get());
  }

  public static ConfigCacheDataSourceImpl_Factory create(Provider<ConfigDao> configDaoProvider,
      Provider<ConfigEntityMapper> entityMapperProvider) {
    return new ConfigCacheDataSourceImpl_Factory(configDaoProvider, entityMapperProvider);
  }

  public static ConfigCacheDataSourceImpl newInstance(ConfigDao configDao,
      ConfigEntityMapper entityMapper) {
    return new ConfigCacheDataSourceImpl(configDao, entityMapper);
  }
}
