/*
 * Dagger-generated holder annotated @IdentifierNameString; it declares only the int constant KEY,
 * equal to 0.
 */
package com.bradara.feature.playerpages.ui.stats.matchstats;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerDetailsMatchStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
