/*
 * Creates POTMPlayerEMapper objects from a single Store provider, which is resolved each time
 * get() is called. newInstance() builds a mapper straight from a Store.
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
public final class POTMPlayerEMapper_Factory implements Factory<POTMPlayerEMapper> {
  private final Provider<Store> storeProvider;

  private POTMPlayerEMapper_Factory(Provider<Store> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public POTMPlayerEMapper get() {
    // Returns a fresh mapper per call. Whether the Store is new or shared depends on how
    // storeProvider is bound, not on this factory.
    return new POTMPlayerEMapper(storeProvider.get());
  }

  public static POTMPlayerEMapper_Factory create(Provider<Store> storeProvider) {
    return new POTMPlayerEMapper_Factory(storeProvider);
  }

  public static POTMPlayerEMapper newInstance(Store store) {
    return new POTMPlayerEMapper(store);
  }
}
