/*
 * Builds PlayerEntityMapper objects from a VsMatchEntityMapper and a Store obtained from providers
 * inside get(). The private constructor leaves create() as the entry point. newInstance()
 * constructs the mapper from values already at hand.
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
public final class PlayerEntityMapper_Factory implements Factory<PlayerEntityMapper> {
  /**
   * VsMatchEntityMapper is also a constructor input for other mappers in this package, such as
   * TeamEntityMapper and FeatureCardPlayerEntityMapper.
   */
  private final Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider;

  private final Provider<Store> storeProvider;

  private PlayerEntityMapper_Factory(Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider,
      Provider<Store> storeProvider) {
    this.vsMatchEntityMapperProvider = vsMatchEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerEntityMapper get() {
    // The two lookups run left to right, VsMatchEntityMapper first, and a new PlayerEntityMapper
    // is returned every time.
    return new PlayerEntityMapper(vsMatchEntityMapperProvider.get(), storeProvider.get());
  }

  public static PlayerEntityMapper_Factory create(
      Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider, Provider<Store> storeProvider) {
    return new PlayerEntityMapper_Factory(vsMatchEntityMapperProvider, storeProvider);
  }

  public static PlayerEntityMapper newInstance(VsMatchEntityMapper mapper, Store store) {
    return new PlayerEntityMapper(mapper, store);
  }
}
