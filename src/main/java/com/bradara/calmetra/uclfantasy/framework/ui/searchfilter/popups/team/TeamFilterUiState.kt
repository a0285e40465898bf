/*
 * Holds the immutable state of the team filter popup: team rows with selection flags, the filter
 * and sort menu options, and their current picks. The derived properties below recompute from
 * teamList on each read.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

data class TeamFilterUiState(
    val teamList: List<TeamState> = emptyList(),
    val menuFilterItems: List<TogglerValue> = emptyList(),
    val menuSortItems: List<TogglerValue> = emptyList(),
    val selectedFilterMenuItem: TogglerValue? = null,
    val selectedSortMenuItem: TogglerValue? = null,
    val isFilterClicked: FilterSortSelectedEnum = FilterSortSelectedEnum.NOT_SELECTED,
    val isPlayOffEnded: Boolean = false
) : UiState {
    val selectedTeams: List<Team>
        get() = teamList.filter { it.isSelected }.map { it.team }
    val isClearCTAEnabled get() = teamList.any { it.isSelected }
    /**
     * With an empty teamList, all returns true, so Select All is disabled, and any returns false,
     * so Clear is disabled too.
     */
    val isSelectAllCTAEnabled get() = !teamList.all { it.isSelected }
}
