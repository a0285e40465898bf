/*
 * A Dagger-generated holder for the KeyModule side, with one int constant mapKey set to 0 and
 * annotated IdentifierNameString.
 */
package com.bradara.ucl.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DebugSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
