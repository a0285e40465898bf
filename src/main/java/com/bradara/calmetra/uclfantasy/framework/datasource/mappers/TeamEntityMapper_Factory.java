/*
 * Builds TeamEntityMapper objects from three inputs, each taken from its own provider whenever
 * get() runs: a DataStoreManagerImpl, a Store and a VsMatchEntityMapper. create() takes the
 * providers in that same order and passes them to the private constructor. newInstance() takes
 * ready values in the same order.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamEntityMapper_Factory implements Factory<TeamEntityMapper> {
  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<Store> storeProvider;

  private final Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider;

  /**
   * The provider arguments here and in create() follow the order of the TeamEntityMapper
   * constructor, so get() can pass them along by position.
   */
  private TeamEntityMapper_Factory(Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<Store> storeProvider,
      Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider) {
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.storeProvider = storeProvider;
    this.vsMatchEntityMapperProvider = vsMatchEntityMapperProvider;
  }

  @Override
  public TeamEntityMapper get() {
    // On every call the three provider lookups happen left to right, and then a new
    // TeamEntityMapper is returned.
    return new TeamEntityMapper(
        dataStoreManagerImplProvider.get(), storeProvider.get(), vsMatchEntityMapperProvider.get());
  }

  public static TeamEntityMapper_Factory create(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<Store> storeProvider,
      Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider) {
    return new TeamEntityMapper_Factory(
        dataStoreManagerImplProvider, storeProvider, vsMatchEntityMapperProvider);
  }

  public static TeamEntityMapper newInstance(DataStoreManagerImpl impl, Store store, VsMatchEntityMapper mapper) {
    return new TeamEntityMapper(impl, store, mapper);
  }
}
