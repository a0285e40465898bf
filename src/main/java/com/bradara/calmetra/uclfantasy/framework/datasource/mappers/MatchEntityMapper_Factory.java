/*
 * Supplies MatchEntityMapper objects wired with a DataStoreManagerImpl and a Store. Both come from
 * providers that are queried on each get() call rather than when the factory is made.
 * newInstance() builds the same mapper from values the caller already holds.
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
public final class MatchEntityMapper_Factory implements Factory<MatchEntityMapper> {
  /**
   * Typed to the concrete DataStoreManagerImpl class, so whoever calls create() must supply a
   * provider of that exact class.
   */
  private final Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private final Provider<Store> storeProvider;

  private MatchEntityMapper_Factory(Provider<DataStoreManagerImpl> dataStoreManagerImplProvider,
      Provider<Store> storeProvider) {
    this.dataStoreManagerImplProvider = dataStoreManagerImplProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MatchEntityMapper get() {
    // Each call creates a new MatchEntityMapper, and the DataStoreManagerImpl is requested before
    // the Store.
    return new MatchEntityMapper(dataStoreManagerImplProvider.get(), storeProvider.get());
  }

  public static MatchEntityMapper_Factory create(
      Provider<DataStoreManagerImpl> dataStoreManagerImplProvider, Provider<Store> storeProvider) {
    return new MatchEntityMapper_Factory(dataStoreManagerImplProvider, storeProvider);
  }

  public static MatchEntityMapper newInstance(DataStoreManagerImpl impl, Store store) {
    return new MatchEntityMapper(impl, store);
  }
}
