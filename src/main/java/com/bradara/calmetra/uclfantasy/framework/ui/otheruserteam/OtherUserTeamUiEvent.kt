/*
 * Events for the other-user team screen: load match days, load a team for a chosen match day,
 * switch comparison on or off, and step to the next or previous team.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

sealed class OtherUserTeamUiEvent : UiEvent {
    data object FetchMatchDays : OtherUserTeamUiEvent()
    data class FetchTeam(val matchDayUiModel: MatchDayUiModel) : OtherUserTeamUiEvent()
    data class ToggleCompare(val activateComparison : Boolean) : OtherUserTeamUiEvent()
    data object GoToNextOtherTeam : OtherUserTeamUiEvent()
    data object GoToPreviousOtherTeam : OtherUserTeamUiEvent()
}
