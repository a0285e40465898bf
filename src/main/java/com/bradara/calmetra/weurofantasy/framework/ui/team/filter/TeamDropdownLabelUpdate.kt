/*
 * Builds the team dropdown label from a team list and filter options and writes it into the view
 * model's filter state.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions

private object TeamDropdownLabelUpdate {

    suspend fun update(
        model: CreatePlayerFilterViewModel,
        params: Pair<List<Team>, FilterOptions>
    ) {
        // The list and options come from the pair's first and second slots; a null label is stored
        // as an empty string.
        val label = model.teamFilterDropDownLabelHelper
            .getTeamDropdownLabel(params.first, params.second)
            .orEmpty()

        // Only the team label changes; copy keeps every other field.
        model.setState { state ->
            state.copy(teamDropDownLabel = label)
        }
    }
}
