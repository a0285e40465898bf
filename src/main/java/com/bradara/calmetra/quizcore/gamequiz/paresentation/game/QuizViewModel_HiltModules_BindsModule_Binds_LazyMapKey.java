/*
 * Records QuizViewModel's fully qualified class name as a string key for Hilt's lazily keyed view
 * model map. The typed field keeps the named class reachable, so a code shrinker can keep the
 * class and rewrite the string if the class is renamed.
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
public final class QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizViewModel";

  @KeepFieldType
  static QuizViewModel keepFieldType;
}
