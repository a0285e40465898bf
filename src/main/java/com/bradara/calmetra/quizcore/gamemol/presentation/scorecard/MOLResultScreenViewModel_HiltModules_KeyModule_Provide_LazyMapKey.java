/*
 * Carries the view model's fully qualified class name as a string key for the KeyModule binding.
 * The annotated static field keeps a typed reference to MOLResultScreenViewModel alongside that
 * string.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MOLResultScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel";

  @KeepFieldType
  static MOLResultScreenViewModel keepFieldType;
}
