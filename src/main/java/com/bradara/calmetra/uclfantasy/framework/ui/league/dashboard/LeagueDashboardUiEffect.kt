/*
 * Defines the closed set of one-off actions the league dashboard can ask its screen to perform:
 * navigation, messages and popups. Each case carries only the data its action needs, and the
 * sponsor page case carries none.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.league.InviteYourFriendBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserLeaderboardItemBundle
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

/**
 * Sealed, so a `when` over these cases can be exhaustive, and adding a case makes every such
 * `when` handle it.
 */
sealed class LeagueDashboardUiEffect : UiEffect {

    data class NavigateToLeagueSettingUi(
        val bundle: LeagueInfoBundle
    ) : LeagueDashboardUiEffect()

    data class NavigateToMDStatsDetail(
        val uiModel: LeagueMDStatsCardUiModel,
        val mdId: Int
    ) : LeagueDashboardUiEffect()

    data class ShowMessage(
        val messageData: MessageData
    ) : LeagueDashboardUiEffect()

    data class ShowManagerAddedScreen(
        val nameManagerItems: NewJoineeData
    ) : LeagueDashboardUiEffect()

    data object NavigateToSponsorPage : LeagueDashboardUiEffect()

    /**
     * Same payload as ShowMessage. Only the case type tells the two message displays apart.
     */
    data class ShowBottomMessageBar(
        val messageData: MessageData
    ) : LeagueDashboardUiEffect()

    data class ShowInvitePopup(
        val inviteYourFriendBundle: InviteYourFriendBundle
    ) : LeagueDashboardUiEffect()

    data class NavigateToStandingPage(
        val bundle: LeagueInfoBundle
    ) : LeagueDashboardUiEffect()

    data class ShowPlayerPopup(
        val id: String,
        val mdId: Int
    ): LeagueDashboardUiEffect()

    /**
     * Carries two leaderboard bundles: the clicked team and the viewer's own team, plus the league
     * info.
     */
    data class NavigateToOtherUserTeam(
        val leagueInfoBundle: LeagueInfoBundle,
        val currentClickUserTeam: OtherUserLeaderboardItemBundle,
        val myTeamUserTeam: OtherUserLeaderboardItemBundle
    ) : LeagueDashboardUiEffect()

}
