/*
 * Factory for the Boolean that TutorialViewModel_HiltModules.KeyModule.provide() returns. It has
 * no state, so create() returns one shared instance. That instance is held in InstanceHolder,
 * which the JVM initializes on its first use.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean for the Factory interface.
    return provide();
  }

  public static TutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TutorialViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TutorialViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
