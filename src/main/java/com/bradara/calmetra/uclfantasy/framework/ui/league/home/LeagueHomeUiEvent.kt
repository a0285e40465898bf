/*
 * Defines the closed set of events for the league home screen, as subtypes of UiEvent. Most are
 * argument-free singletons for plain clicks, while the others carry the private or public league
 * item, code, name, team id or flag that the event is about. Because the class is sealed, a `when`
 * over these events can be exhaustive.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.deeplink.JoinLeagueDeeplinkDataPayload
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeagueItem
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class LeagueHomeUiEvent : UiEvent {
    /**
     * The flag records whether this fetch was triggered by pull-to-refresh.
     */
    data class FetchOverviewData(val isPullToRefresh: Boolean) : LeagueHomeUiEvent()

    /**
     * Data objects have no fields, so every occurrence of one of these events is equal.
     */
    data object CreateLeagueButtonClick : LeagueHomeUiEvent()
    data object JoinLeagueButtonClick : LeagueHomeUiEvent()
    data class LeagueSettingButtonClick(val league: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class InviteFriendClick(val leagueItem: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class ViewPrivateLeagueClick(val leagueItem: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class ViewPublicLeagueClick(val leagueItem: PublicLeagueItem) : LeagueHomeUiEvent()

    data object SponsorBannerClick : LeagueHomeUiEvent()
    data object JoinNeutralClubLeague : LeagueHomeUiEvent()
    data class JoinFavClubLeague(val teamId: String) : LeagueHomeUiEvent()
    data object PrivateLeagueCopiedEvent : LeagueHomeUiEvent()

    // Pull Down to Refresh
    data object InvokePullToRefresh : LeagueHomeUiEvent()
    /**
     * Carries only whether the refresh succeeded, not why it failed.
     */
    data class OnRefreshBurstEventResult(val isSuccess: Boolean) : LeagueHomeUiEvent()

    // Previous Leagues
    data class DeletePreviousLeague(val privateLeague: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class IgnorePreviousLeague(val privateLeague: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class ReactivatePreviousLeague(val privateLeague: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class RejoinPreviousLeague(val privateLeague: PrivateLeagueItem) : LeagueHomeUiEvent()
    data class CreateLeague(val leagueName: String) : LeagueHomeUiEvent()
    /**
     * The same event covers a typed code and one taken from a deeplink, with isThroughDeeplink
     * telling them apart.
     */
    data class JoinLeague(
        val leagueCode: String,
        val isThroughDeeplink: Boolean,
    ) : LeagueHomeUiEvent()
    data object RefreshPublicLeague : LeagueHomeUiEvent()
    data object RefreshPrivateLeague : LeagueHomeUiEvent()
    /**
     * Carries the whole deeplink payload rather than an extracted league code.
     */
    data class JoinLeagueDeeplinkReceived(val deeplink: JoinLeagueDeeplinkDataPayload) : LeagueHomeUiEvent()
}
