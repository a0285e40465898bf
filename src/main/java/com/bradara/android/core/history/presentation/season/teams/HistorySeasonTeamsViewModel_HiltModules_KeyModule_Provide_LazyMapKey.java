/*
 * Holds one int constant, mapKeyValue, fixed at zero, for the teams key module's lazy map key
 * entry.
 */
package com.bradara.android.core.history.presentation.season.teams;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HistorySeasonTeamsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
