/*
 * Supplies the Boolean that HomeMatchesViewModel_HiltModules.KeyModule.provide returns, through
 * one shared factory object that holds no state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive from provide is boxed to Boolean here, and provide is read again on each call.
    return provide();
  }

  public static HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which the JVM builds on first access to
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeMatchesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMatchesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
