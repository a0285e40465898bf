/*
 * Supplies FixtureEntityMapper objects by combining a MatchEntityMapper and a Store taken from
 * providers on every get() call. The constructor is private, so create() is the only way to build
 * the factory. newInstance() builds a mapper directly from supplied values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import com.bradara.calmetra.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixtureEntityMapper_Factory implements Factory<FixtureEntityMapper> {
  private final Provider<MatchEntityMapper> matchEntityMapperProvider;

  private final Provider<Store> storeProvider;

  private FixtureEntityMapper_Factory(Provider<MatchEntityMapper> matchEntityMapperProvider,
      Provider<Store> storeProvider) {
    this.matchEntityMapperProvider = matchEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FixtureEntityMapper get() {
    // Returns a new FixtureEntityMapper on each call, and the MatchEntityMapper provider is
    // queried before the Store provider.
    return new FixtureEntityMapper(matchEntityMapperProvider.get(), storeProvider.get());
  }

  public static FixtureEntityMapper_Factory create(
      Provider<MatchEntityMapper> matchEntityMapperProvider, Provider<Store> storeProvider) {
    return new FixtureEntityMapper_Factory(matchEntityMapperProvider, storeProvider);
  }

  public static FixtureEntityMapper newInstance(MatchEntityMapper mapper, Store store) {
    return new FixtureEntityMapper(mapper, store);
  }
}
