/*
 * Supplies FixtureCacheServiceImpl objects for Dagger from two providers, one for a FixtureDao and
 * one for a FixtureEntityMapper. create is the only way to build the factory, because its
 * constructor is private. Each get call takes one value from each provider and passes both to
 * newInstance, which calls the constructor directly. The factory keeps no reference to what it
 * returns.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl;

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
public final class FixtureCacheServiceImpl_Factory implements Factory<FixtureCacheServiceImpl> {
  private final Provider<FixtureDao> fixtureDaoProvider;

  private final Provider<FixtureEntityMapper> fixtureEntityMapperProvider;

  private FixtureCacheServiceImpl_Factory(Provider<FixtureDao> fixtureDaoProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    this.fixtureDaoProvider = fixtureDaoProvider;
    this.fixtureEntityMapperProvider = fixtureEntityMapperProvider;
  }

  @Override
  public FixtureCacheServiceImpl get() {
    // The dao provider is queried before the mapper provider, and both are queried again on every
    // call.
    return newInstance(fixtureDaoProvider.get(), fixtureEntityMapperProvider.get());
  }

  public static FixtureCacheServiceImpl_Factory create(Provider<FixtureDao> fixtureDaoProvider,
      Provider<FixtureEntityMapper> fixtureEntityMapperProvider) {
    return new FixtureCacheServiceImpl_Factory(fixtureDaoProvider, fixtureEntityMapperProvider);
  }

  /**
   * Skips the providers, so callers that already hold both objects can build the service directly.
   */
  public static FixtureCacheServiceImpl newInstance(FixtureDao fixtureDao,
      FixtureEntityMapper fixtureEntityMapper) {
    return new FixtureCacheServiceImpl(fixtureDao, fixtureEntityMapper);
  }
}
