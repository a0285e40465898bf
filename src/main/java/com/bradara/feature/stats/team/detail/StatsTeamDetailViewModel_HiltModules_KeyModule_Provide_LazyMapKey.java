/*
 * Declares a single constant, KEY, set to 0, with Dagger's generated and identifier-name-string
 * annotations.
 */
package com.bradara.feature.stats.team.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsTeamDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
