/*
 * Holds one int constant, key, set to 0, under Dagger's DaggerGenerated and IdentifierNameString
 * annotations, with nothing else declared.
 */
package com.bradara.android.core.history.presentation.season.matches;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistorySeasonMatchesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
