/*
 * Holds only the int constant VALUE, set to 0, and is annotated for Dagger as an identifier name
 * string.
 */
package com.bradara.feature.landeLia.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LandeLiaNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
