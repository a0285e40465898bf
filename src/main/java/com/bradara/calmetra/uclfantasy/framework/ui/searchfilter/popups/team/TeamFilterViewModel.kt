/*
 * Drives a team filter popup by building translated filter and sort menus, loading teams from
 * GetTeams, and keeping a TeamState with a selection flag for each visible team. The full
 * alphabetized team list lives in ogTeamList, while the UI state's teamList holds the filtered,
 * sorted subset the user sees. Events go through handleEvent. Choosing a filter rebuilds the
 * visible list from ogTeamList, decides again whether a Date sort applies, and then re-applies the
 * default sort. On the first non-empty team load, default filter and sort events fire, seeded from
 * the saved FilterOptions clubs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.QualifiedStatus
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.interactor.GetTeams
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TeamFilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val getTeam: GetTeams
) : BaseViewModel<TeamFilterEvent, TeamFilterUiState, TeamFilterEffect>() {

    /**
     * The menus are filled before the team fetch starts, so the default menu events fired from the
     * first team emission can find their items.
     */
    init {
        setupFilterPopup()
        setupSortPopup()
        fetchTeamsAndMapToTeamState()
    }

    /**
     * Clubs chosen earlier, read from the saved state key "filter_option", and null when the key
     * is absent. Its clubs seed the first selection and the default filter.
     */
    internal val filterOptions = savedStateHandle["filter_option"] as FilterOptions?
    internal var ogTeamList: List<Team> = emptyList()
    var dateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())

    /**
     * Adds a Date sort option when a visible team has an upcoming match with a non-empty local
     * date, and removes it otherwise.
     */
    private fun addOrRemoveDateSortItem() {
        val list = currentState.menuSortItems.toMutableList()
        // The labeled run stops the scan at the first team with a usable date. return@forEach only
        // skips teams whose upcoming matches are null.
        val isDateAvailable = run breaking@{
            currentState.teamList.map { it.team }.forEach { team ->
                val upComingLis = team.upComingMatches ?: return@forEach
                for (upComing in upComingLis) {
                    if (!upComing.matchDateLocalWithOffset.isNullOrEmpty()) {
                        list.add(
                            TogglerValue(
                                store.getTranslation("date") { "Date" },
                                "date",
                                SORT_DATE,
                                "Date"
                            )
                        )
                        return@breaking true
                    }
                }
            }
            return@breaking false
        }

        // Removal matches on the trackingValue "Date", so it finds an item added by an earlier
        // call even though a new TogglerValue was built.
        if (!isDateAvailable) {
            currentState.menuSortItems.firstOrNull { it.trackingValue == "Date" }
                ?.let { list.remove(it) }
        }
        // Drop duplicate entries before publishing the sort menu
        setState { copy(menuSortItems = list.toSet().toList()) }
    }

    private fun fetchTeamsAndMapToTeamState() {
        viewModelScope.launch {
            // Each emission from GetTeams(false) re-runs this block, and null data is treated as
            // an empty list.
            getTeam.invoke(false).collect { value ->
                val teams = value.data ?: emptyList()
                ogTeamList = teams.sortedBy { it.webName }
                // isPlayOffEnded becomes true as soon as any team has QUALIFIED status.
                val hasQualifiedTeams = ogTeamList.any { it.qualifiesStatus == QualifiedStatus.QUALIFIED }
                // On the first load a team is marked selected when its id appears among the saved
                // clubs. On later loads the existing TeamState objects are reused in alphabetical
                // order, so selections and their old Team data survive. Teams new to the emission
                // or outside the current visible list are dropped.
                val updatedTeamList = if (currentState.teamList.isEmpty()) {
                    ogTeamList.map { TeamState(filterOptions?.clubs?.any { t -> t.id == it.id } == true, it) }
                } else {
                    ogTeamList.mapNotNull { team ->
                        currentState.teamList.firstOrNull { it.team.id == team.id }
                    }
                }
                setState { copy(teamList = updatedTeamList, isPlayOffEnded = hasQualifiedTeams) }

                // Checked after setState so an empty emission triggers no defaults. The null check
                // stops the defaults from firing again once a filter item has been recorded.
                if (currentState.teamList.isNotEmpty() && currentState.selectedFilterMenuItem == null) {
                    /**
                     * Select a filter when a filter menu is opened first time
                     **/
                    setEvent(TeamFilterEvent.SetDefaultFilterMenuItem)
                    setEvent(TeamFilterEvent.SetDefaultSortMenuItem)
                }
            }
        }
    }

    /**
     * The value field of each option carries the FILTER_ constant that SelectFilterMenuItem and
     * SetDefaultFilterMenuItem switch on.
     */
    private fun setupFilterPopup() {
        val menuFilterItems = listOf(
            TogglerValue(
                store.getTranslation("in_play_offs") { "In play-offs" },
                "in_play_offs",
                FILTER_PLAY_OFF,
                "In play-offs"
            ),
            TogglerValue(
                store.getTranslation("straight_to_r_16") { "Straight to R16" },
                "straight_to_r_16",
                FILTER_STRAIGHT_TO_R16,
                "Straight to R16"
            ),
            TogglerValue(
                store.getTranslation("all") { "All" },
                "all",
                FILTER_ALL,
                "All"
            ),
        )
        setState {
            copy(
                menuFilterItems = menuFilterItems,
            )
        }
    }

    /**
     * Only A to Z and Z to A are built here. Date is appended later by addOrRemoveDateSortItem
     * when the visible teams have match dates.
     */
    private fun setupSortPopup() {
        val menuSortItems = listOf(
            TogglerValue(
                store.getTranslation("a_to_z") { "A to Z" },
                "a_to_z",
                SORT_A_TO_Z,
                "A to Z"
            ),
            TogglerValue(
                store.getTranslation("z_to_a") { "Z to A" },
                "z_to_a",
                SORT_Z_TO_A,
                "Z to A"
            ),
        )
        setState {
            copy(
                menuSortItems = menuSortItems,
            )
        }
    }

    override fun createInitialState(): TeamFilterUiState {
        return TeamFilterUiState()
    }

    override fun handleEvent(event: TeamFilterEvent) {
        /**
         * Builds the team states for the teams matching the predicate, keeping the
         * previous selection and applying the currently selected sort option
         */
        fun getFilteredTeams(selectedTeams: List<Team>, predicate: (Team) -> Boolean): List<TeamState> {
            // Selection is restored by id, since Team objects in the previous list may differ from
            // those in ogTeamList.
            val teamStates = ogTeamList.filter(predicate).map { team ->
                TeamState(selectedTeams.any { it.id == team.id }, team)
            }
            return when (currentState.selectedSortMenuItem?.value) {
                SORT_A_TO_Z -> teamStates.sortedBy { it.team.webName }
                SORT_Z_TO_A -> teamStates.sortedByDescending { it.team.webName }
                // A null start time counts as 0, so undated teams come before dated ones when
                // dated teams have positive seconds.
                SORT_DATE -> teamStates.sortedBy { (it.team.matchStartSeconds ?: 0L) }
                else -> teamStates.sortedBy { it.team.webName }
            }
        }

        when (event) {
            is TeamFilterEvent.TeamItemClick -> {
                /**
                 * The all clubs item clears every individual selection
                 */
                if (event.team.id == ALL_TEAM_ID) {
                    setState {
                        copy(teamList = currentState.teamList.map { it.copy(isSelected = false) })
                    }
                    return
                }

                /**
                 * Selecting only selected club
                 * getting index in sorted list
                 */
                val teamList = currentState
                    .teamList
                    .toMutableList()
                // indexOfFirst returns -1 for an id not in the visible list. In that case no entry
                // changes, but the copied list is still published.
                val currentIndex = teamList.indexOfFirst { it.team.id == event.team.id }

                /**
                 * Toggle the selection of the clicked team
                 */
                if (currentIndex >= 0) {
                    val teamState = teamList[currentIndex]
                    teamList[currentIndex] = teamState.copy(isSelected = !teamState.isSelected)
                }


                setState {
                    copy(teamList = teamList)
                }
            }

            is TeamFilterEvent.SelectSortMenuItem -> {
                //  Sort as per the selected sort option
                when (event.menuItem.value) {
                    // sortedBy is stable, so teams with equal webName keep their current relative
                    // order.
                    SORT_A_TO_Z -> {
                        setState {
                            copy(teamList = currentState.teamList.sortedBy { it.team.webName })
                        }
                    }

                    SORT_Z_TO_A -> {
                        val teamList = currentState.teamList.sortedByDescending { it.team.webName }
                        setState {
                            copy(
                                teamList = teamList,
                            )
                        }
                    }

                    SORT_DATE -> {
                        // Teams without a match date first, then the others sorted by date
                        val teamList = currentState.teamList
                        // Null and 0 are treated alike, so a team with matchStartSeconds 0 lands
                        // in the undated group. For example, start times null, 200, 100 give the
                        // order null, 100, 200.
                        val sortedTeamListWithDate =
                            teamList.filter { (it.team.matchStartSeconds ?: 0L) != 0L }
                                .sortedBy { (it.team.matchStartSeconds ?: 0L) }

                        val sortedTeamListWithoutDate =
                            teamList.filter { (it.team.matchStartSeconds ?: 0L) == 0L }
                        setState {
                            copy(
                                teamList = sortedTeamListWithoutDate + sortedTeamListWithDate,
                            )
                        }
                    }
                }
                // The chosen item is recorded even when its value matches no case, which leaves
                // the order unchanged. getFilteredTeams reads it on later filter changes.
                setState {
                    copy(
                        selectedSortMenuItem = event.menuItem,
                    )
                }
            }

            is TeamFilterEvent.SelectFilterMenuItem -> {
                /**
                 * Teams selected before the filter changes
                 */
                val wasSelectedIds: List<Team> =
                    currentState.teamList
                        .filter { it.isSelected }
                        .map { it.team }

                // When the user picks a filter, every team shown by In play-offs or Straight to
                // R16 becomes selected, overriding earlier choices. When defaults trigger it, the
                // previous selection is kept. For example, with 10 teams of which 4 are QUALIFIED,
                // a user pick of Straight to R16 yields 4 entries, all selected.
                val reSortedList = when (event.menuItem.value) {
                    FILTER_PLAY_OFF -> {
                        // Show teams that are not qualified yet, i.e. in the play-offs
                        getFilteredTeams(wasSelectedIds) { it.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED }.map {
                            if (event.isEventPerformedByUser) it.copy(isSelected = true) else it
                        }
                    }

                    FILTER_STRAIGHT_TO_R16 -> {
                        // Show teams qualified straight to r16
                        getFilteredTeams(wasSelectedIds) { it.qualifiesStatus == QualifiedStatus.QUALIFIED }.map {
                            if (event.isEventPerformedByUser) it.copy(isSelected = true) else it
                        }
                    }

                    FILTER_ALL -> {
                        // Show all teams, selecting the not qualified ones
                        getFilteredTeams(wasSelectedIds) { true }.map {
                            // Under All, a user pick selects only NOT_QUALIFIED teams, and any
                            // other status is left unselected.
                            if (event.isEventPerformedByUser) it.copy(isSelected = it.team.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED) else it
                        }
                    }

                    else -> currentState.teamList
                }
                setState {
                    copy(
                        teamList = reSortedList,
                        selectedFilterMenuItem = event.menuItem,
                    )
                }

                // The Date option depends on the newly visible teams. The following default sort
                // event then re-sorts them by the remembered sort choice.
                addOrRemoveDateSortItem()
                setEvent(TeamFilterEvent.SetDefaultSortMenuItem)
            }

            // Select all and clear all touch only the visible teamList. Teams hidden by the
            // current filter are not in it.
            TeamFilterEvent.SelectAllTeam -> {
                setState {
                    copy(
                        teamList = currentState.teamList.map { it.copy(isSelected = true) },
                    )
                }
            }

            TeamFilterEvent.ClearAllTeam -> {
                setState {
                    copy(
                        teamList = currentState.teamList
                            .map { it.copy(isSelected = false) },
                    )
                }
            }

            is TeamFilterEvent.IsFilterSelected -> {
                setState {
                    // event.s is stored directly as the isFilterClicked flag.
                    copy(isFilterClicked = event.s)
                }
            }

            TeamFilterEvent.SetDefaultFilterMenuItem -> {
                val defaultFilterMenuItem =
                    when {
                        // No saved clubs, or a club count equal to the full team count, gives All.
                        // Otherwise all-QUALIFIED clubs give Straight to R16, all-NOT_QUALIFIED
                        // clubs give In play-offs, and a mix falls back to All. The count check
                        // compares only sizes, not ids.
                        filterOptions?.clubs.isNullOrEmpty() -> {
                            FILTER_ALL
                        }

                        filterOptions?.clubs?.size == ogTeamList.size -> {
                            FILTER_ALL
                        }

                        filterOptions?.clubs?.all {
                            it.qualifiesStatus == QualifiedStatus.QUALIFIED
                        } == true -> {
                            FILTER_STRAIGHT_TO_R16
                        }

                        filterOptions?.clubs?.all { it.qualifiesStatus == QualifiedStatus.NOT_QUALIFIED } == true -> {
                            FILTER_PLAY_OFF
                        }

                        else -> FILTER_ALL
                    }
                currentState.menuFilterItems.find {
                    it.value == defaultFilterMenuItem
                }?.let {
                    // isEventPerformedByUser is false so the restored saved selection is kept
                    // instead of the user-pick selection rules.
                    setEvent(
                        TeamFilterEvent.SelectFilterMenuItem(it, false)
                    )
                } ?: run {
                    // If the chosen value is missing, the first menu item is used. An empty menu
                    // returns from handleEvent without sending any event.
                    setEvent(
                        TeamFilterEvent.SelectFilterMenuItem(
                            currentState.menuFilterItems.firstOrNull() ?: return,
                            false
                        )
                    )
                }
            }

            TeamFilterEvent.SetDefaultSortMenuItem -> {
                currentState.menuSortItems.find {
                    // The sort remembered in TeamFilterSelectionState is matched by value. When
                    // none matches, the first item is used, which is A to Z in the order built by
                    // setupSortPopup, and an empty menu sends nothing.
                    it.value == TeamFilterSelectionState.selectedSortItem?.value
                }?.let {
                    setEvent(
                        TeamFilterEvent.SelectSortMenuItem(it)
                    )
                } ?: run {
                    setEvent(
                        TeamFilterEvent.SelectSortMenuItem(
                            currentState.menuSortItems.firstOrNull() ?: return,
                        )
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Filter and sort values both use 1 to 3, but each set is compared only against its own
         * menu, so they do not clash.
         */
        const val FILTER_PLAY_OFF = 1
        const val FILTER_STRAIGHT_TO_R16 = 2
        const val FILTER_ALL = 3
        private const val SORT_A_TO_Z = 1
        private const val SORT_Z_TO_A = 2
        private const val SORT_DATE = 3
        /**
         * Team id that marks the all clubs row in TeamItemClick.
         */
        private const val ALL_TEAM_ID = -1
    }
}
