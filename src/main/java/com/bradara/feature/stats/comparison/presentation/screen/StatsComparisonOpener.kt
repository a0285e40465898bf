package com.bradara.feature.stats.comparison.presentation.screen

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs

/**
 * Opens a side-by-side comparison of either two teams or two players.
 */
interface StatsComparisonOpener {
    /**
     * A null second team leaves the second side to pick; a null flag leaves the screen's default
     * for opening the initial selection.
     */
    fun openTeamComparison(
        firstTeam: StatsComparisonArgs.StatsComparisonTeamArgs,
        secondArgs: StatsComparisonArgs.StatsComparisonTeamArgs?,
        shouldOpenInitialSelection: Boolean? = null
    )

    /**
     * Player counterpart of openTeamComparison.
     */
    fun openPlayerComparison(
        firstPlayer: StatsComparisonArgs.StatsComparisonPlayerArgs,
        secondArgs: StatsComparisonArgs.StatsComparisonPlayerArgs?,
        shouldOpenInitialSelection: Boolean? = null
    )
}
