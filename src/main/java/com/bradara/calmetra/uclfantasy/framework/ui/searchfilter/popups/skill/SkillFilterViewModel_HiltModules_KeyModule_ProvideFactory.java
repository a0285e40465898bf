/*
 * Exposes the boolean from SkillFilterViewModel_HiltModules.KeyModule.provide as a factory. get
 * simply delegates to provide, and create always returns one shared instance, since the factory
 * holds no state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.skill;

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
public final class SkillFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static, so callers can get the value without any factory instance.
  public static boolean provide() {
    return SkillFilterViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built when create first touches this class, and JVM class
  // initialization guarantees that happens only once.
  public static final class InstanceHolder {
    static final SkillFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
