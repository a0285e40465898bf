/*
 * Finds, in a player's detail stats, the fixture belonging to the matchday id fixed at
 * construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats

@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
private class FixtureForMatchday(private val mdId: Int): Function1<PlayerDetailStats?, Fixture?> {
    override fun invoke(stats: PlayerDetailStats?): Fixture? {
        if (stats != null) {
            val fixtures: List<Fixture>? = stats.fixtures
            if (fixtures != null) {
                // The first match in list order wins, and no match returns null.
                return fixtures.find { it.mdId == this.mdId }
            }
        }
        // Reached when stats or its fixture list is null.
        return null
    }
}
