package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions

/**
 * Combines team list and filter options into a pair.
 */
internal class TeamsWithOptionsPair {
    suspend operator fun invoke(
        filterOptions: FilterOptions,
        teams: List<Team>,
    ): Pair<List<Team>, FilterOptions> {
        // The order flips: filterOptions comes in first but becomes the pair's second element.
        return Pair(teams, filterOptions)
    }
}
