package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A utility class for referencing .lazyClassKey in a user's pkg.
 */
@IdentifierNameString
@DaggerGenerated
public final class HomeMatchesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The fully qualified name of HomeMatchesViewModel, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.matches.HomeMatchesViewModel";

  /**
   * The declared type ties HomeMatchesViewModel to the name string above, so both must change
   * together if the class moves.
   */
  @KeepFieldType
  static HomeMatchesViewModel keepFieldType;
}
