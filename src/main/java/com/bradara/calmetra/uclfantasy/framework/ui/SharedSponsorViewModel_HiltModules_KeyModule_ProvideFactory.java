/*
 * Supplies the boolean from SharedSponsorViewModel_HiltModules.KeyModule.provide through Dagger's
 * Factory interface. It keeps no state, so create returns one shared instance.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedSponsorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide into a Boolean on each call.
    return provide();
  }

  public static SharedSponsorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedSponsorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The static field is set when the holder class is first used, giving lazy, thread-safe creation
   * through JVM class initialization.
   */
  public static final class InstanceHolder {
    static final SharedSponsorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSponsorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
