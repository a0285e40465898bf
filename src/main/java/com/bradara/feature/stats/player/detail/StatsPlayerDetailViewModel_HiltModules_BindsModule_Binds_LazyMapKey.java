/*
 * Holds exactly one compile-time int constant, KEY, equal to 0, marked with Dagger generated-code
 * annotations.
 */
package com.bradara.feature.stats.player.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsPlayerDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
