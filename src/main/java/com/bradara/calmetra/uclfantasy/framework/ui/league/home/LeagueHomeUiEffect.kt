/*
 * Defines the closed set of one-time UI effects the league home screen can emit: navigation
 * requests carrying a LeagueInfoBundle, messages, sheet and popup requests, a refresh signal and
 * favourite-team tracking events. Because the class is sealed, a `when` over it can be exhaustive,
 * so a new subtype forces each such handler to cover it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.text.SpannableString
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinLeagueDataModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton

sealed class LeagueHomeUiEffect : UiEffect {
    data class NavigateToLeagueStanding(val bundle: LeagueInfoBundle) : LeagueHomeUiEffect()
    data class NavigateToLeagueDashboard(val bundle: LeagueInfoBundle) : LeagueHomeUiEffect()
    data class NavigateToLeagueSetting(val bundle: LeagueInfoBundle) : LeagueHomeUiEffect()
    /**
     * Payload-free effects are data objects, so each is a single instance that compares equal to
     * itself and prints its own name.
     */
    data object NavigateToSponsorPage : LeagueHomeUiEffect()
    data class ShowMessage(val message: MessageData) : LeagueHomeUiEffect()
    data class CreateLeagueSuccess(val leagueInfoBundle: LeagueInfoBundle, val leagueCreatedSuccessfully: LeagueCreatedSuccessfully) : LeagueHomeUiEffect()
    data class ShowJoinLeagueSheet(val createOrJoinLeagueDataModel: CreateOrJoinLeagueDataModel) : LeagueHomeUiEffect()
    /**
     * The Boolean tells handlers whether the join arrived through a deeplink.
     */
    data class SuccessJoinLeague(val message: MessageData, val isThroughDeeplink: Boolean) : LeagueHomeUiEffect()
    data class ShowCreateLeagueSheet(val createOrJoinLeagueDataModel: CreateOrJoinLeagueDataModel) : LeagueHomeUiEffect()
    /**
     * buttonSecondaryText defaults to null and showCloseIcon to true, so callers may omit both.
     */
    data class ShowJoinLeagueDeeplinkPopup(
        val icon: Int,
        val title: String,
        val subTitle: SpannableString,
        val buttonPrimary: PopupButton,
        val buttonSecondaryText: String? = null,
        val showCloseIcon: Boolean = true
    ) : LeagueHomeUiEffect()

    data object RefreshLeague : LeagueHomeUiEffect()
    data object TrackFavTeamSkip : LeagueHomeUiEffect()
    data class TrackFavTeamUpdate(val club: String) : LeagueHomeUiEffect()
    /**
     * All four invite fields are non-null strings.
     */
    data class ShowInvitePopup(
        val leagueId: String,
        val leagueName: String,
        val leagueCode: String,
        val leagueLink: String
    ) : LeagueHomeUiEffect()
}
