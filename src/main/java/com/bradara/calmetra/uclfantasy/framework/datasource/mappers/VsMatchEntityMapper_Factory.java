/*
 * Builds VsMatchEntityMapper objects from a PreferenceManager and a Store taken from providers at
 * get() time. VsMatchEntityMapper is in turn a constructor input of FeatureCardPlayerEntityMapper,
 * PlayerEntityMapper and TeamEntityMapper. newInstance() builds one from values the caller already
 * has.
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
public final class VsMatchEntityMapper_Factory implements Factory<VsMatchEntityMapper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  private VsMatchEntityMapper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public VsMatchEntityMapper get() {
    // The PreferenceManager is requested before the Store, and each call yields a new
    // VsMatchEntityMapper.
    return new VsMatchEntityMapper(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static VsMatchEntityMapper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new VsMatchEntityMapper_Factory(preferenceManagerProvider, storeProvider);
  }

  /**
   * Skips the providers, for callers that already have both values.
   */
  public static VsMatchEntityMapper newInstance(PreferenceManager manager, Store store) {
    return new VsMatchEntityMapper(manager, store);
  }
}
