package com.bradara.calmetra.predictor.core.screens

import com.bradara.calmetra.predictor.core.R

/**
 * `out` lets each Tab carry a different Screens subtype while sharing one list.
 */
internal val Tabs: List<Tab<out Screens>> = listOf(
    Tab(
        screen = Screens.TabPredictions,
        title = R.string.gh_predictor_tab_predictions,
        iconActive = R.drawable.gh_predictor_ic_tab_predictions_active,
        iconInactive = R.drawable.gh_predictor_ic_tab_predictions_inactive,
    ),
    Tab(
        screen = Screens.TabLeagues,
        title = R.string.gh_predictor_tab_leagues,
        iconActive = R.drawable.gh_predictor_ic_tab_leagues_active,
        iconInactive = R.drawable.gh_predictor_ic_tab_leagues_inactive,
    ),
)
