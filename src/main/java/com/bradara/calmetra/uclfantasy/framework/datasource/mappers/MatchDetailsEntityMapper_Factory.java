/*
 * Builds MatchDetailsEntityMapper objects from a PreferenceManager and a Store, asking both
 * providers for values each time get() runs. Callers construct the factory with create().
 * newInstance() builds the mapper from ready values without going through providers.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchDetailsEntityMapper_Factory implements Factory<MatchDetailsEntityMapper> {
  /**
   * Only the provider is stored. Resolving it waits until get(), so the factory can be created
   * before a PreferenceManager is available.
   */
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private MatchDetailsEntityMapper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MatchDetailsEntityMapper get() {
    // The PreferenceManager is fetched first, then the Store, in the same order as the constructor
    // parameters.
    return new MatchDetailsEntityMapper(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static MatchDetailsEntityMapper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new MatchDetailsEntityMapper_Factory(preferenceManagerProvider, storeProvider);
  }

  public static MatchDetailsEntityMapper newInstance(PreferenceManager manager, Store store) {
    return new MatchDetailsEntityMapper(manager, store);
  }
}
