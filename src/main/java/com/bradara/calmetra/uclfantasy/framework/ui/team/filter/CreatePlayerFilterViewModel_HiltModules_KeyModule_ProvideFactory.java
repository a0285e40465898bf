/*
 * Exposes the boolean from CreatePlayerFilterViewModel_HiltModules.KeyModule.provide as a Dagger
 * Factory. The factory has no state, so create returns the single instance held in InstanceHolder,
 * and get boxes the result of the static provide.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter;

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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreatePlayerFilterViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays creating INSTANCE until create first reads it, and Java class
  // initialization runs that creation once.
  public static final class InstanceHolder {
    static final CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreatePlayerFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
