/*
 * Holds the fully qualified name of MOLResultScreenViewModel as a plain string key. A static field
 * annotated KeepFieldType keeps a typed reference to the same class next to it.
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
public final class MOLResultScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenViewModel";

  @KeepFieldType
  static MOLResultScreenViewModel keepFieldType;
}
