/*
 * Dagger factory for EndpointManagerImpl. get() pulls an FCStore and a Store from their providers,
 * in that order, and passes them to newInstance, which calls the constructor directly.
 */
package com.bradara.calmetra.uclfantasy.business;

import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndpointManagerImpl_Factory implements Factory<EndpointManagerImpl> {
  private final Provider<FCStore> fcStoreProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so instances come only through create().
   */
  private EndpointManagerImpl_Factory(Provider<FCStore> fcStoreProvider,
      Provider<Store> storeProvider) {
    this.fcStoreProvider = fcStoreProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public EndpointManagerImpl get() {
    // Providers are queried on each call, so every get() returns a fresh EndpointManagerImpl built
    // from whatever the providers hand out at that moment.
    return newInstance(fcStoreProvider.get(), storeProvider.get());
  }

  public static EndpointManagerImpl_Factory create(Provider<FCStore> fcStoreProvider,
      Provider<Store> storeProvider) {
    return new EndpointManagerImpl_Factory(fcStoreProvider, storeProvider);
  }

  public static EndpointManagerImpl newInstance(FCStore fcStore, Store store) {
    return new EndpointManagerImpl(fcStore, store);
  }
}
