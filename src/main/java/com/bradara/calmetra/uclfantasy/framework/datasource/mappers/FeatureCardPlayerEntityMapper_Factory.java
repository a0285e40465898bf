/*
 * Builds FeatureCardPlayerEntityMapper objects from a VsMatchEntityMapper and an FCStore, pulling
 * both from providers each time get() runs. create() wraps the two providers once. newInstance()
 * skips the providers for callers that already hold both values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers;

import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.FCStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureCardPlayerEntityMapper_Factory implements Factory<FeatureCardPlayerEntityMapper> {
  /**
   * Only the provider is stored. The VsMatchEntityMapper is requested inside get(), not when the
   * factory is built, so this factory can exist before that dependency does.
   */
  private final Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider;

  private final Provider<FCStore> storeProvider;

  private FeatureCardPlayerEntityMapper_Factory(Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider,
      Provider<FCStore> storeProvider) {
    this.vsMatchEntityMapperProvider = vsMatchEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public FeatureCardPlayerEntityMapper get() {
    // Java evaluates arguments left to right, so the VsMatchEntityMapper is obtained before the
    // FCStore. Each call yields a fresh FeatureCardPlayerEntityMapper.
    return new FeatureCardPlayerEntityMapper(vsMatchEntityMapperProvider.get(), storeProvider.get());
  }

  public static FeatureCardPlayerEntityMapper_Factory create(
      Provider<VsMatchEntityMapper> vsMatchEntityMapperProvider, Provider<FCStore> storeProvider) {
    return new FeatureCardPlayerEntityMapper_Factory(vsMatchEntityMapperProvider, storeProvider);
  }

  public static FeatureCardPlayerEntityMapper newInstance(VsMatchEntityMapper mapper, FCStore store) {
    return new FeatureCardPlayerEntityMapper(mapper, store);
  }
}
