/*
 * Final class holding a single int constant KEY, set to zero, marked with Dagger annotations.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class UpdateScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
