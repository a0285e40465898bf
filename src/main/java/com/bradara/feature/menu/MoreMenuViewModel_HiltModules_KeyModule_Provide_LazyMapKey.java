/*
 * Holds one Dagger-generated constant, keyIndex, fixed at zero, on a class annotated
 * IdentifierNameString.
 */
package com.bradara.feature.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MoreMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyIndex = 0;
}
