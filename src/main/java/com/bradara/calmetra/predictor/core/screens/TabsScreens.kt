/*
 * Defines tab destinations, each pairing a route with a label string resource and with active and
 * inactive icon drawables. all lists the tabs in the order PredictionsRoot, then LeaguesRoot, so
 * any code that walks it sees that order.
 */
package com.bradara.calmetra.predictor.core.screens

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradara.calmetra.predictor.core.R

sealed class TabsScreens(
    route: String,
    @param:StringRes val label: Int,
    @param:DrawableRes val iconActive: Int,
    @param:DrawableRes val iconInactive: Int
) : Screens(route) {
    data object PredictionsRoot : TabsScreens(
        "/predictions-root",
        R.string.gh_predictor_tab_predictions,
        R.drawable.gh_predictor_ic_tab_predictions_active,
        R.drawable.gh_predictor_ic_tab_predictions_inactive,
    )

    data object LeaguesRoot : TabsScreens(
        "/leagues-root",
        R.string.gh_predictor_tab_leagues,
        R.drawable.gh_predictor_ic_tab_leagues_active,
        R.drawable.gh_predictor_ic_tab_leagues_inactive,
    )

     companion object {
        /**
         * A new TabsScreens object is not added here by itself and has to be listed explicitly.
         */
        val all: List<TabsScreens> = listOf(PredictionsRoot, LeaguesRoot)
    }
}
