/*
 * Events for the team filter popup: InitializeUi loads the team list, and TeamItemClick reports a
 * tapped team.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class TeamFilterEvent : UiEvent {
    object InitializeUi : TeamFilterEvent()
    data class TeamItemClick(val team: Team) : TeamFilterEvent()
}
