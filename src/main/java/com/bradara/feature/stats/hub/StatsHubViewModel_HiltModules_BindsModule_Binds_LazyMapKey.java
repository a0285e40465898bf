/*
 * Holds a single compile-time int constant, KEY, equal to 0, under Dagger generated-code
 * annotations.
 */
package com.bradara.feature.stats.hub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsHubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
