package com.bradara.feature.stats.comparison.presentation.screen

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs

/**
 * Opens a side-by-side comparison of either two teams or two players.
 */
interface StatsComparisonOpener {
    /**
     * Defaults isFullscreen to null when the caller states no preference.
     */
    fun openTeamComparison(
        firstTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
        secondTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
        isFullscreen: Boolean? = null
    )

    /**
     * Player counterpart of openTeamComparison.
     */
    fun openPlayerComparison(
        firstPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        secondPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        isFullscreen: Boolean? = null
    )
}
