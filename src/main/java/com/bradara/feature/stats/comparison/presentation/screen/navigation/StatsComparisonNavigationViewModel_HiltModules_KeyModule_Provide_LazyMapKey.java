/*
 * Holds just one public int constant KEY set to 0, carrying Dagger's DaggerGenerated and
 * IdentifierNameString annotations.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StatsComparisonNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
