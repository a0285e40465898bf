/*
 * Dagger factory that supplies a Boolean by delegating to
 * MOLResultScreenViewModel_HiltModules.KeyModule.provide. It has no dependencies, so create hands
 * out one shared instance kept in a nested holder class.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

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
public final class MOLResultScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MOLResultScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The static provide lets callers get the value without a factory object, and get boxes the
    // same result.
    return MOLResultScreenViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * JVM class-initialization rules create this instance lazily and only once, the first time
     * InstanceHolder is touched, which is the first create call.
     */
    static final MOLResultScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MOLResultScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
