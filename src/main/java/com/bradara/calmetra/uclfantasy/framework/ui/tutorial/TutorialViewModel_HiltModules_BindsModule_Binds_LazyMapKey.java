/*
 * Holds TutorialViewModel's fully qualified name as a string key for Hilt's ViewModel binding. The
 * annotated static field keeps that class, and the string stays in step with it if the class is
 * renamed during shrinking.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class TutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TutorialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialViewModel";
}
