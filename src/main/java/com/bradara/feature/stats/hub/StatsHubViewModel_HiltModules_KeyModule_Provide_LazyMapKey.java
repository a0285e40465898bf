/*
 * Declares one constant, KEY, fixed at 0, carrying Dagger's generated and identifier-name-string
 * annotations.
 */
package com.bradara.feature.stats.hub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StatsHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
