/*
 * Holds the team filter popup state as two TeamState lists: the real teams and the all-teams
 * option.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamState

data class TeamFilterUiState(val teamList : List<TeamState> = listOf(), val allTeamList : List<TeamState> = listOf() ): UiState {

    /**
     * Returns the teams whose entries in teamList are selected. The all-teams entry in allTeamList
     * is never included.
     */
    fun getSelectedTeams(): List<Team> {
        val temp = teamList.filter { it.isSelected }
        return temp.map { it.team }
    }

}
