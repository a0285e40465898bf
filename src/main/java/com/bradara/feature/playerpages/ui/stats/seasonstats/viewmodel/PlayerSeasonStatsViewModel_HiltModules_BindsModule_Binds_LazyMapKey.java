/*
 * Holds one constant, KEY set to zero, in a Dagger-generated class with no methods or behaviour.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlayerSeasonStatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
