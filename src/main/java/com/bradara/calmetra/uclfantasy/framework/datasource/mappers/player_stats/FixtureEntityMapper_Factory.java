/*
 * Supplies FixtureEntityMapper instances built from a DataStoreManagerImpl and a Store. create()
 * captures both providers, get() resolves them on every call, and newInstance() passes them to the
 * constructor. LiveEntityMapper_Factory and PlayerStatsEntityMapper_Factory each take a
 * Provider<FixtureEntityMapper>, so the mapper this factory builds is a dependency of both.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FixtureEntityMapper_Factory implements Factory<FixtureEntityMapper> {
  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<Store> storeProvider;

  private FixtureEntityMapper_Factory(Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<Store> storeProvider) {
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FixtureEntityMapper get() {
    // The data store manager is resolved before the store, matching the constructor's parameter
    // order; both are fetched again on each call.
    return newInstance(dataStoreManagerImplProvider.get(), storeProvider.get());
  }

  public static FixtureEntityMapper_Factory create(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider, Provider<Store> storeProvider) {
    // Stores the providers without resolving them, so wiring this factory reads nothing from the
    // data store or the store.
    return new FixtureEntityMapper_Factory(dataStoreManagerImplProvider, storeProvider);
  }

  // Static entry point for building the mapper when both dependencies are already at hand.
  public static FixtureEntityMapper newInstance(DataStoreManagerImpl dataStoreManagerImpl,
      Store store) {
    return new FixtureEntityMapper(dataStoreManagerImpl, store);
  }
}
