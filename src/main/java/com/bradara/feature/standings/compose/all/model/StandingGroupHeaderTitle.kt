/*
 * Maps each standings-table column header to the string resource holding its label, so header text
 * is resolved and localized through Android resources rather than stored as literals.
 */
package com.bradara.feature.standings.compose.all.model

import androidx.annotation.StringRes

/**
 * The StringRes annotation lets lint flag any constructor argument that is not a string resource
 * id. Declaration order fixes each constant's ordinal and the order of entries, so reordering
 * constants changes both.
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
    AWAY_WINS(
        headerTitleRes = R.string.core_lib_standings_table_away_wins,
    ),
    AWAY_GOALS(
        headerTitleRes = R.string.core_lib_standings_table_away_goals,
    ),
    GOALS_SCORED(
        headerTitleRes = R.string.core_lib_standings_table_goals_scored,
    ),
    OPPONENTS_TOTAL_POINTS(
        headerTitleRes = R.string.core_lib_standings_table_opponents_total_points,
    ),
    OPPONENTS_GOAL_DIFFERENCE(
        headerTitleRes = R.string.core_lib_standings_table_opponents_goal_difference,
    ),
    OPPONENTS_SCORED_GOALS(
        headerTitleRes = R.string.core_lib_standings_table_opponents_scored_goals,
    ),
    DISCIPLINARY_POINTS(
        headerTitleRes = R.string.core_lib_standings_table_disciplinary_points,
    ),
    CLUB_COEFFICIENT(
        headerTitleRes = R.string.core_lib_standings_table_club_coefficient,
    ),
}
