/*
 * Navigation destinations are defined as a sealed hierarchy of serializable objects and data
 * classes. Destinations that need arguments carry them as typed fields. The Tabs list pairs the
 * two tab routes with their title and icon resources.
 */
package com.bradara.calmetra.predictor.core.screens

import com.bradara.calmetra.predictor.core.R
import kotlinx.serialization.Serializable

/**
 * Only TabPredictions and TabLeagues are tabs, and each has separate active and inactive icons.
 */
internal val Tabs: List<Tab<out Screens>> = listOf(
    Tab(
        route = Screens.TabPredictions,
        title = R.string.gh_predictor_tab_predictions,
        iconActive = R.drawable.gh_predictor_ic_tab_predictions_active,
        iconInactive = R.drawable.gh_predictor_ic_tab_predictions_inactive,
    ),
    Tab(
        route = Screens.TabLeagues,
        title = R.string.gh_predictor_tab_leagues,
        iconActive = R.drawable.gh_predictor_ic_tab_leagues_active,
        iconInactive = R.drawable.gh_predictor_ic_tab_leagues_inactive,
    ),
)

/**
 * Argument-free destinations are data objects, while destinations with arguments are data classes,
 * so their equality depends on field values.
 */
sealed class Screens {
    @Serializable data object Splash : Screens()
    @Serializable data object Main : Screens()
    @Serializable data object Tutorial : Screens()
    @Serializable data object Leagues : Screens()
    @Serializable data object Predictions : Screens()
    @Serializable data object TabLeagues : Screens()
    @Serializable data object TabPredictions : Screens()
    @Serializable
    data class LeagueShare(val id: Int, val name: String, val code: String?) : Screens()
    @Serializable
    data class Leaderboard(val matchDayId: Int, val id: Int?, val name: String?, val code: String?, val type: Int?,
                           val trackingCategory: String?, val usersNumber: Int?, val usersNumberText: String?) : Screens()
    @Serializable
    data class Article(val identifier: String) : Screens()
    @Serializable
    data class LeagueSettings(val leagueId: Int) : Screens()
    @Serializable
    data class FriendsPredictions(val matchDayId: Int, val matchId: Int) : Screens()
    @Serializable
    data class H2H(val userId: Int, val matchDayId: Int) : Screens()
}
