/*
 * Builds CompositionCacheDataSourceImpl objects for Dagger from two providers, one for a
 * CompositionDao and one for a CompositionEntityMapper. The constructor is private, so wiring code
 * obtains the factory through create and then calls get. Each get call asks both providers for a
 * value and passes the two values to newInstance. No result is kept here, so every call yields a
 * new data source.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositionCacheDataSourceImpl_Factory implements Factory<CompositionCacheDataSourceImpl> {
  /**
   * Stored by create without a null check, so a null provider only shows up as a
   * NullPointerException when get first runs.
   */
  private final Provider<CompositionDao> compositionDaoProvider;

  private final Provider<CompositionEntityMapper> compositionEntityMapperProvider;

  private CompositionCacheDataSourceImpl_Factory(Provider<CompositionDao> compositionDaoProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider) {
    this.compositionDaoProvider = compositionDaoProvider;
    this.compositionEntityMapperProvider = compositionEntityMapperProvider;
  }

  @Override
  public CompositionCacheDataSourceImpl get() {
    // The DAO provider is queried before the mapper provider, which matches the order of the data
    // source's constructor parameters.
    return newInstance(compositionDaoProvider.get(), compositionEntityMapperProvider.get());
  }

  public static CompositionCacheDataSourceImpl_Factory create(
      Provider<CompositionDao> compositionDaoProvider,
      Provider<CompositionEntityMapper> compositionEntityMapperProvider) {
    return new CompositionCacheDataSourceImpl_Factory(compositionDaoProvider, compositionEntityMapperProvider);
  }

  public static CompositionCacheDataSourceImpl newInstance(CompositionDao compositionDao,
      CompositionEntityMapper compositionEntityMapper) {
    return new CompositionCacheDataSourceImpl(compositionDao, compositionEntityMapper);
  }
}
