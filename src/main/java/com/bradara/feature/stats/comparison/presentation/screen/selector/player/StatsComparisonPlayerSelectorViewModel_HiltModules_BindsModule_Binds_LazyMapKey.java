/*
 * Holds one compile-time int constant, mapKeyValue, equal to 0, in a class marked DaggerGenerated
 * and IdentifierNameString.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StatsComparisonPlayerSelectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
