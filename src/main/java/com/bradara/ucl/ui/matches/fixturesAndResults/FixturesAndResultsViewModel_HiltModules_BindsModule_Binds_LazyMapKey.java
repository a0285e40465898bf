/*
 * Holds only the constant keyIndex, set to 0, under Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package com.bradara.ucl.ui.matches.fixturesAndResults;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FixturesAndResultsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;
}
