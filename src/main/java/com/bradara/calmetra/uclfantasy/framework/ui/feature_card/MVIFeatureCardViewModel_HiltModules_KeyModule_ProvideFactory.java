/*
 * Exposes the boolean from MVIFeatureCardViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory. create always returns one shared instance. get boxes whatever provide returns into a
 * Boolean.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the primitive value so callers that don't need a Factory can skip boxing. Each call
   * goes straight to KeyModule.provide and caches nothing.
   */
  public static boolean provide() {
    return MVIFeatureCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single factory is built the first time create touches this holder.
   */
  public static final class InstanceHolder {
    static final MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIFeatureCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
