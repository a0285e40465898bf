/*
 * Defines the closed set of events the standings screen can send, each either a payload-free
 * singleton or a data class carrying the dropdown choice, width map, tapped row or column id it
 * needs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import androidx.compose.ui.unit.Dp
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData

/**
 * Being sealed lets a when over these events be exhaustive without an else branch.
 */
sealed class StandingUiEvent : UiEvent {
    data object SponsorBannerClick : StandingUiEvent()

    data object TrackScreen : StandingUiEvent()

    data class SelectDropDownItem(val dropDownData: LBDropDownData) : StandingUiEvent()

    data class FetchFirstPage(val dropDownItem: LBDropDownData) : StandingUiEvent()

    /**
     * Widths are keyed by string and given in Compose Dp units.
     */
    data class InitializeLeaderboardBody(val widthList: Map<String, Dp>) : StandingUiEvent()

    data class ClickLeaderboardItem(val leaderboardItem: LeaderboardBodyItemData.LeaderboardItem) : StandingUiEvent()

    /**
     * The column is named only by its string id.
     */
    data class ToggleColumn(val columnId: String) : StandingUiEvent()

    data object LoadMore : StandingUiEvent()

    data object LeagueSettingButtonClick : StandingUiEvent()

    data object InviteButtonClick : StandingUiEvent()

    data object ManagerAddedDisclosureClick : StandingUiEvent()
}
