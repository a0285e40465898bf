/*
 * Exposes the TeamFilterViewModel key string from KeyModule as a Factory. create returns one
 * shared instance held in InstanceHolder, which the JVM initialises on first use. Both get and the
 * static provide read the string from KeyModule.provide.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups;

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
public final class TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TeamFilterViewModel_HiltModules.KeyModule.provide();
    Preconditions.c(key);
    return key;
  }

  // Holder class, so INSTANCE is created only when create first touches it.
  private static final class InstanceHolder {
    private static final TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
