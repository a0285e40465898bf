/*
 * Exposes the boolean from OverviewViewModel_HiltModules.KeyModule.provide as a Dagger Factory
 * through one shared, lazily created instance.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is boxed to Boolean here, so get never returns null.
    return provide();
  }

  public static OverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OverviewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which happens when create is first called.
     */
    static final OverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
