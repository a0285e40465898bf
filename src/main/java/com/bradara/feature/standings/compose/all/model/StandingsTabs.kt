/*
 * Pairs each standings tab with the string resource for its title.
 */
package com.bradara.feature.standings.compose.all.model

import androidx.annotation.StringRes

enum class StandingsTabs(
    @StringRes val titleRes: Int,
) {
    LEAGUE_PHASE(
        titleRes = R.string.top__ucl_stage_league_phase,
    ),
    BRACKET(
        titleRes = R.string.verbal__ucl_bracket,
    ),
}
