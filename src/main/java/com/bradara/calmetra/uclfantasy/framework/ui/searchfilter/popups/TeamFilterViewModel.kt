/*
 * Drives the team filter popup. On InitializeUi it loads teams, sorts them by webName, and
 * preselects those whose ids appear in the saved FilterOptions clubs. It also builds one all-teams
 * entry and keeps it in allTeamList. On TeamItemClick, tapping a real team toggles that team and
 * deselects all-teams, while tapping the all-teams entry clears every team and selects it. After
 * any click, the all-teams entry and the individual teams are never selected together.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel

class TeamFilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getTeam: GetTeams,
    private val store: Store
) : BaseViewModel<TeamFilterUiState, TeamFilterEvent>() {
    companion object {
        // Id of the synthetic "all teams" entry
        private const val ALL_TEAM_ID = -1
    }

    /**
     * Read once at construction from the saved-state key "filter_option". If it is null, no team
     * is preselected.
     */
    private val filterOptions: FilterOptions? = savedStateHandle.get("filter_option")


    override fun createInitialState() = TeamFilterUiState()

    override fun handleEvent(event: TeamFilterEvent) {
        when (event) {
            is TeamFilterEvent.InitializeUi -> {
                fetchTeamsAndMapToTeamState()
            }

            is TeamFilterEvent.TeamItemClick -> {
                // ALL_TEAM_ID marks the synthetic entry, so any other id is treated as a real
                // team.
                if(event.team.id != ALL_TEAM_ID) {
                    val updatedList = currentState.teamList.toMutableList()
                    // If the clicked id is not found, the index is -1 and the list stays
                    // unchanged, but all-teams is still deselected below.
                    val index = updatedList.indexOfFirst { it.team.id == event.team.id }
                    if (index >= 0) {
                        val item = updatedList[index]
                        updatedList[index] = item.copy(isSelected = !item.isSelected)
                    }
                    setState {
                        copy(
                            teamList = updatedList,
                            allTeamList = currentState.allTeamList.map { it.copy(isSelected = false) })
                    }
                }
                else
                {
                    // Choosing all-teams overrides any individual selection.
                    setState {
                        copy(
                            teamList = currentState.teamList.map { it.copy(isSelected = false) },
                            allTeamList = currentState.allTeamList.map { it.copy(isSelected = true) })
                    }

                }
            }
        }
    }

    private fun fetchTeamsAndMapToTeamState() {
        viewModelScope.launch {
            // Only a Resource.Success result updates state. Any other result, or null, leaves the
            // popup state as it was.
            val result = getTeam(true).firstOrNullNonLoading()
            if (result is Resource.Success) {
                val filteredSortedTeams: List<Team> =
                    (result.data?.sortedBy { it.webName } ?: emptyList())
                val teamStateList: List<TeamState> = filteredSortedTeams.map { team: Team ->
                    TeamState(
                        isSelected = filterOptions?.clubs?.any { it.id == team.id } ?: false,
                        team = team
                    )
                }
                // For example, if clubs holds only id 3, team 3 is selected and all-teams is not.
                // If clubs is null, no team is selected and all-teams is.
                val allTeam = getAllTeamOption()
                val isAnyTeamSelected = teamStateList.any { it.isSelected }
                val allTeamState = TeamState(isSelected = !isAnyTeamSelected, team = allTeam)

                setState { copy(teamList = teamStateList, allTeamList = listOf(allTeamState)) }
            }
        }
    }

    private fun getAllTeamOption(): Team {
        val teamName = store.getTranslation("all_teams") { "All teams" }
        // Giving this entry ALL_TEAM_ID sends its clicks to the else branch in handleEvent.
        return Team(ALL_TEAM_ID, teamName, teamName, teamName, -1, teamName, null, null, null)

    }

}
