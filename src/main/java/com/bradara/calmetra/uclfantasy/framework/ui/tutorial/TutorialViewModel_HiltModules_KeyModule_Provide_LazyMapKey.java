/*
 * String key naming TutorialViewModel for the KeyModule provide binding. The typed static field
 * keeps the class, and the annotation keeps the string matching the class name if it is renamed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialViewModel";
}
