/*
 * Defines the closed set of events the team filter popup can raise, each a UiEvent subtype, so a
 * when over TeamFilterEvent can cover every case.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class TeamFilterEvent: UiEvent {
    data class TeamItemClick(val team: Team): TeamFilterEvent()
    /**
     * isEventPerformedByUser defaults to true, so a caller must pass false explicitly to mark a
     * menu selection not made by the user.
     */
    data class SelectFilterMenuItem(
        val menuItem: TogglerValue,
        val isEventPerformedByUser: Boolean = true
    ) : TeamFilterEvent()
    data class IsFilterSelected(val s: FilterSortSelectedEnum) : TeamFilterEvent()

    data class SelectSortMenuItem(val menuItem: TogglerValue) : TeamFilterEvent()

    data object SelectAllTeam : TeamFilterEvent()

    data object ClearAllTeam : TeamFilterEvent()

    data object SetDefaultFilterMenuItem : TeamFilterEvent()

    data object SetDefaultSortMenuItem : TeamFilterEvent()
}
