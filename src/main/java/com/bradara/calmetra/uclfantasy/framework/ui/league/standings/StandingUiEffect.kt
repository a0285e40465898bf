/*
 * Lists every one-off UI effect the standings code can emit: navigating to the sponsor page,
 * another user's team or league settings, tracking a screen, and showing an invite popup, bottom
 * message bar or new-manager screen. Because the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.league.InviteYourFriendBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserLeaderboardItemBundle
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData

sealed class StandingUiEffect : UiEffect {

    data object NavigateToSponsorPage : StandingUiEffect()
    /**
     * Carries both the tapped entry and the viewer's own entry, so the destination gets both teams
     * alongside the league info.
     */
    data class NavigateToOtherUserTeam(
        val leagueInfoBundle: LeagueInfoBundle,
        val currentClickUserTeam: OtherUserLeaderboardItemBundle,
        val myTeamUserTeam: OtherUserLeaderboardItemBundle
    ) : StandingUiEffect()

    data class NavigateToLeagueSetting(val bundle: LeagueInfoBundle) : StandingUiEffect()
    /**
     * Holds tracking parameters as an Android Bundle, so its keys are not checked at compile time.
     */
    data class TrackScreen(val bundle: Bundle) : StandingUiEffect()

    data class ShowInvitePopup(val inviteYourFriendBundle: InviteYourFriendBundle) : StandingUiEffect()
    data class ShowBottomMessageBar(val messageData: MessageData) : StandingUiEffect()

    data class ShowManagerAddedScreen(val nameManagerItems: NewJoineeData) : StandingUiEffect()
}
