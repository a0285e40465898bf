package com.bradara.feature.standings.compose.all.model

import androidx.annotation.StringRes

/**
 * Each constant carries only a string resource ID, so the header text is resolved at display time
 * and follows the device locale.
 */
enum class StandingGroupHeaderTitle(
    @StringRes val headerTitleRes: Int,
) {
    PLAYED(
        headerTitleRes = R.string.match_abbr,
    ),
    GOAL_DIFFERENCE(
        headerTitleRes = R.string.goals_difference,
    ),
    POINTS(
        headerTitleRes = R.string.points_abbr,
    ),
    FORM(
        headerTitleRes = R.string.form,
    ),
    WON(
        headerTitleRes = R.string.won__superscript,
    ),
    DRAW(
        headerTitleRes = R.string.drawn__superscript,
    ),
    LOST(
        headerTitleRes = R.string.lost__superscript,
    ),
    GOALS_FOR(
        headerTitleRes = R.string.goals__superscript_for,
    ),
    GOALS_AGAINST(
        headerTitleRes = R.string.goals__superscript_against,
    ),
}
