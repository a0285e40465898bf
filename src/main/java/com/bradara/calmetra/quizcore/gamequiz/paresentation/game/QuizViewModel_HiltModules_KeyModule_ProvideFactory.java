/*
 * Exposes the boolean from QuizViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * Boolean. One stateless instance is shared by every caller of create.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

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
public final class QuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static QuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when this holder class is first loaded, which happens on the first create
  // call. The private constructor prevents any other instance.
  public static final class InstanceHolder {
    static final QuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
