/*
 * Declares a Dagger-generated holder whose only member is the constant KEY, equal to zero.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSeasonStatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
