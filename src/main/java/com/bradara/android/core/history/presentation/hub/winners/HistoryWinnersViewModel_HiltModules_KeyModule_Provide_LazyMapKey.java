/*
 * Holds a single int constant, KEY_INDEX, set to 0, marked Dagger-generated and
 * IdentifierNameString.
 */
package com.bradara.android.core.history.presentation.hub.winners;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistoryWinnersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY_INDEX = 0;
}
