/*
 * Defines the closed set of events the league dashboard screen sends as UiEvent values; events
 * that need data are data classes carrying an id or model, the rest are singleton data objects, so
 * a when over this sealed type can be exhaustive.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem

sealed class LeagueDashboardUiEvent : UiEvent {
    data class OverallTopManagerCardClick(val guid: String) : LeagueDashboardUiEvent() {
        /**
         * The text matches what the data class would generate anyway: the class name plus guid.
         */
        override fun toString(): String {
            return "OverallTopManagerCardClick(guid=$guid)"
        }
    }

    data class PlayerItemClick(val playerId: String) : LeagueDashboardUiEvent() {
        override fun toString(): String {
            return "PlayerItemClick(playerId=$playerId)"
        }
    }

    data object LeagueSettingButtonClickUi : LeagueDashboardUiEvent()

    /**
     * Carries the whole MemberUiItem rather than an id.
     */
    data class StandingMemberItemClick(val member: MemberUiItem) : LeagueDashboardUiEvent()

    data object ViewFullStandingClick : LeagueDashboardUiEvent()

    data object InviteButtonClick : LeagueDashboardUiEvent()

    data object FetchData : LeagueDashboardUiEvent()

    data object ManagerAddedDisclosureClick : LeagueDashboardUiEvent()

    data object SponsorBannerClick : LeagueDashboardUiEvent()

    data class MdStatsViewAllClick(val cardUiModel: LeagueMDStatsCardUiModel) : LeagueDashboardUiEvent()
}
