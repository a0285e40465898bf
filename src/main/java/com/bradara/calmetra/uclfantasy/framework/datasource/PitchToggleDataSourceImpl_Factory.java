/*
 * Works the same way for PitchToggleDataSourceImpl with two dependencies. create stores the
 * PreferenceManager and Store providers, and get() resolves both and delegates to newInstance,
 * which returns a new object on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PitchToggleDataSourceImpl_Factory implements Factory<PitchToggleDataSourceImpl> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public PitchToggleDataSourceImpl_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PitchToggleDataSourceImpl get() {
    // Both providers are asked on each call, so any scoping of PreferenceManager or Store is
    // decided by those providers, not here.
    return newInstance(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static PitchToggleDataSourceImpl_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new PitchToggleDataSourceImpl_Factory(preferenceManagerProvider, storeProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static PitchToggleDataSourceImpl newInstance(PreferenceManager preferenceManager,
      Store store) {
    return new PitchToggleDataSourceImpl(preferenceManager, store);
  }
}
