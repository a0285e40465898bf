package com.bradara.calmetra.uclfantasy.framework.ui.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A utility class for referencing .lazyClassKey in a user's pkg.
 */
@IdentifierNameString
@DaggerGenerated
public final class MatchesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The fully qualified name of MatchesViewModel, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchesViewModel";

  /**
   * The declared type ties MatchesViewModel to the name string above, so both must change together
   * if the class moves.
   */
  @KeepFieldType
  static MatchesViewModel keepFieldType;
}
