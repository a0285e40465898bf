/*
 * Exposes the boolean from MVICreateTeamViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory of Boolean. The class holds no state, so every create call returns the single instance
 * kept in InstanceHolder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MVICreateTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive returned by provide into a Boolean on each call.
    return provide();
  }

  public static MVICreateTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVICreateTeamViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder class on first access, so INSTANCE is created lazily and
  // exactly once.
  public static final class InstanceHolder {
    static final MVICreateTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVICreateTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
