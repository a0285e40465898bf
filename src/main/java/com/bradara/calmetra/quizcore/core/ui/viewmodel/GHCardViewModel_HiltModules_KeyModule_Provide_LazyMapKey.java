/*
 * Holds the GHCardViewModel class name as a string map key. The @KeepFieldType static field keeps
 * the type referenced.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GHCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static GHCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bradara.calmetra.quizcore.core.ui.viewmodel.GHCardViewModel";
}
