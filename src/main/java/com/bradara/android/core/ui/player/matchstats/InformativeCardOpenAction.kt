/*
 * Opens the stats hub players tab for the fragment's competition, through the fragment's opener,
 * whenever the informative card invokes it.
 */
package com.bradara.android.core.ui.player.matchstats

import com.bradara.feature.stats.hub.model.StatsHubTabType

internal class InformativeCardOpenAction(
    private val fragment: PlayerMatchStatsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.opener.open(
            fragment.competitionId,
            StatsHubTabType.PLAYERS,
        )
    }
}
