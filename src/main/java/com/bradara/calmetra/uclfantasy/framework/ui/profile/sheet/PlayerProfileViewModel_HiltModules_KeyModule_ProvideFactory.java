/*
 * Supplies the view model's key string as a Factory<String> backed by one shared instance. get and
 * the static provide both delegate to KeyModule.provide and pass the result through a check before
 * returning it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same object, because the factory holds no state.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PlayerProfileViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  // The holder delays creating INSTANCE until getInstance is first called, and class
  // initialization runs only once, so every caller gets the same object.
  public static final class InstanceHolder {
    private static final PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PlayerProfileViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
