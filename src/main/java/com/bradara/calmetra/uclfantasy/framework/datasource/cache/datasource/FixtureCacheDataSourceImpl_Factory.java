/*
 * Produces FixtureCacheDataSourceImpl instances for Dagger from a FixtureDao provider and a
 * FixtureEntityMapper provider. Because the constructor is private, create is the entry point for
 * wiring code. Get then resolves each provider and passes both values to newInstance, and each get
 * call returns a separate data source.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource;

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixtureCacheDataSourceImpl_Factory implements Factory<FixtureCacheDataSourceImpl> {
  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private FixtureCacheDataSourceImpl_Factory(Provider<FixtureDao> fixtureDaoProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
  }

  @Override
  public FixtureCacheDataSourceImpl get() {
    // The DAO is obtained before the mapper, in the same order the data source constructor takes
    // them.
    return newInstance(fixtureDaoProvider.get(), fixtureEntityMapperProvider.get());
  }

  public static FixtureCacheDataSourceImpl_Factory create(Provider<FixtureDao> fixtureDaoProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    return new FixtureCacheDataSourceImpl_Factory(fixtureDaoProvider, fixtureEntityMapperProvider);
  }

  /**
   * Skips the providers entirely and calls the constructor with the given DAO and mapper.
   */
  public static FixtureCacheDataSourceImpl newInstance(FixtureDao fixtureDao,
      FixtureEntityMapper fixtureEntityMapper) {
    return new FixtureCacheDataSourceImpl(fixtureDao, fixtureEntityMapper);
  }
}
