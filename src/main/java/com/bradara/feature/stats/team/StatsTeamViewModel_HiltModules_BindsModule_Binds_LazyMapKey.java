/*
 * Holds a single compile-time int constant, KEY, equal to 0, under Dagger generated-code
 * annotations.
 */
package com.bradara.feature.stats.team;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
