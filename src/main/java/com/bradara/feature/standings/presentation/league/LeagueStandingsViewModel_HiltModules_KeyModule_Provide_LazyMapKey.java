/*
 * Map-key constant for the key module's provide binding, exposed as the int mapKey with value 0.
 */
package com.bradara.feature.standings.presentation.league;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LeagueStandingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
