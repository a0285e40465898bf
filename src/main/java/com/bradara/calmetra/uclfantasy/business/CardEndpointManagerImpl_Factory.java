/*
 * Dagger factory that builds CardEndpointManagerImpl from an FCStore supplied by a provider.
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
public final class CardEndpointManagerImpl_Factory implements Factory<CardEndpointManagerImpl> {
  /**
   * Kept as a provider rather than an instance, so each get() asks it again for an FCStore.
   */
  private final Provider<FCStore> fcStoreProvider;

  private CardEndpointManagerImpl_Factory(Provider<FCStore> fcStoreProvider) {
    this.fcStoreProvider = fcStoreProvider;
  }

  @Override
  public CardEndpointManagerImpl get() {
    // A new CardEndpointManagerImpl is made on every call, and any reuse of the FCStore depends on
    // how its provider is scoped.
    return newInstance(fcStoreProvider.get());
  }

  public static CardEndpointManagerImpl_Factory create(Provider<FCStore> fcStoreProvider) {
    return new CardEndpointManagerImpl_Factory(fcStoreProvider);
  }

  /**
   * Bypasses the provider and passes the given FCStore straight to the constructor.
   */
  public static CardEndpointManagerImpl newInstance(FCStore fcStore) {
    return new CardEndpointManagerImpl(fcStore);
  }
}
