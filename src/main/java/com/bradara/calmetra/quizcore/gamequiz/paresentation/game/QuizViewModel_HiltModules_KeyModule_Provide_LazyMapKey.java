/*
 * Holds the same QuizViewModel class-name key as its binds-module counterpart, here for the key
 * module's provide method. The typed field keeps the named class from being dropped or renamed
 * apart from the string.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel";

  @KeepFieldType
  static QuizViewModel keepFieldType;
}
