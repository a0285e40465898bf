/*
 * Supplies the Boolean from the key module's provide method through Dagger's Factory interface,
 * with get boxing the primitive boolean that provide returns.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ScoredCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance held in a nested holder class, so the instance is created on first
   * use of InstanceHolder and every create call returns the same object.
   */
  public static ScoredCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScoredCardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ScoredCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScoredCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
