/*
 * Exposes the Boolean from MVIOtherUserTeamViewModel_HiltModules.KeyModule.provide as a Dagger
 * factory; get boxes the primitive result on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam;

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
    "KotlinInternalInJava",
    "cast"
})
public final class MVIOtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance; the factory has no fields, so every caller can use the same one.
  public static MVIOtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MVIOtherUserTeamViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this nested class once, on first access to INSTANCE, under its
  // class-initialization lock, so no explicit synchronization is needed.
  public static final class InstanceHolder {
    static final MVIOtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MVIOtherUserTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
