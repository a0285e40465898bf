/*
 * Holds the view model's fully qualified class name as a string key for Dagger's lazy class-key
 * map, while the annotated static field keeps a typed reference to that class.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ScoredCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardViewModel";

  @KeepFieldType
  static ScoredCardViewModel keepFieldType;
}
