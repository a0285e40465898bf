/*
 * Takes a pair of the teams list and the filter options and asks the view model's label helper for
 * the team dropdown label. It stores the result as mTeamTitle through a setState copy, which
 * leaves every other state field unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the updating of team dropdown label.
 */
internal class TeamLabelUpdater(val modelTypeSafe: CreatePlayerFilterViewModel) :
    FlowCollector<Pair<List<Team>, FilterOptions>> {
    override suspend fun emit(response: Pair<List<Team>, FilterOptions>) {
        val teams = response.first
        val filterData = response.second
        // If the helper returns null, the title is set to an empty string instead of null.
        val teamLabel: String =
            modelTypeSafe.teamFilterDropDownLabelHelper.getTeamDropdownLabel(
                teams,
                filterData
            )
                ?: ""
        modelTypeSafe.setState { previousState ->
            return@setState previousState.copy(
                mTeamTitle = teamLabel
            )
        }
    }
}
