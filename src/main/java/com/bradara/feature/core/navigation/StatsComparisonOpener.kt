/*
 * Navigation contract that opens stats comparison from the given arguments.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs

interface StatsComparisonOpener {
    fun openStatsComparison(args: StatsComparisonArgs)
}
