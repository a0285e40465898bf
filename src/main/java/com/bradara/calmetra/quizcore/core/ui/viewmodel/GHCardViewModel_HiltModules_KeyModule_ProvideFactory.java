/*
 * Offers the Boolean from GHCardViewModel_HiltModules.KeyModule.provide as an injectable factory.
 * One shared instance, built lazily through InstanceHolder, serves every create call.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GHCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to meet the Factory<Boolean> contract.
    return provide();
  }

  public static GHCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GHCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when INSTANCE is first read in create, which puts off building the
   * instance until then.
   */
  public static final class InstanceHolder {
    static final GHCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GHCardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
