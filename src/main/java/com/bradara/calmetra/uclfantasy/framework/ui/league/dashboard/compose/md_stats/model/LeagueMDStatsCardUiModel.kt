/*
 * Models match-day stats cards as a sealed parcelable hierarchy of a player variant and a team
 * variant that share title, indicator and card id, so a when over them can be exhaustive.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LeagueMDStatsCardUiModel(
    open val title: String,
    @ColorRes open val bottomIndicatorColor: Int? = null,
    open val bottomIndicatorLabel: String? = null,
    open val cardId : String,
) : Parcelable {

    @Parcelize
    data class MDPlayersStatCardUiModel(
        override val title: String,
        override val bottomIndicatorColor: Int?,
        override val bottomIndicatorLabel: String?,
        val players: List<PlayerLeagueStatsItem>,
        override val cardId: String,
    ) : LeagueMDStatsCardUiModel(title, bottomIndicatorColor, bottomIndicatorLabel, cardId) {
        /**
         * Keeps the first three players in list order; shorter lists come back whole.
         */
        fun getPlayersToBeDisplayed(): List<PlayerLeagueStatsItem> = players.take(3)
    }

    /**
     * Passes null as the indicator colour, so a team card never has one.
     */
    @Parcelize
    data class MDTeamStatCardUiModel(
        override val title: String,
        override val bottomIndicatorLabel: String?,
        val teams: List<TeamLeagueStatsItem>,
        override val cardId: String,
    ) : LeagueMDStatsCardUiModel(title, null, bottomIndicatorLabel, cardId) {
        /**
         * Caps at four, so six teams yield the first four.
         */
        fun getTeamsToBeDisplayed(): List<TeamLeagueStatsItem> = teams.take(4)
    }
}
