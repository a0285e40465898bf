/*
 * Pairs a team list with filter options into one value that can be passed along as a single
 * parameter.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions

private object TeamDropdownInputs {

    suspend fun combine(
        filterOptions: FilterOptions,
        teamList: List<Team>
    ): Pair<List<Team>, FilterOptions> {
        // The team list is first and the options second; the team label update reads them in that
        // order.
        return teamList to filterOptions
    }
}
