/*
 * Dagger factory for the Boolean returned by
 * MVIMatchDetailViewModel_HiltModules.KeyModule.provide. It holds no state, so the one shared
 * instance from InstanceHolder serves every create call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVIMatchDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class only when create first touches INSTANCE. That gives
   * lazy, thread-safe creation of a single instance without explicit locking.
   */
  public static final class InstanceHolder {
    static final MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIMatchDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
