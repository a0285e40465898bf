package com.bradara.feature.standings.presentation.league.model

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/** The views of a league table: the short one, the full one and the tie-breakers; title names each in the picker. */
enum class LeagueStandingsViewType(@StringRes val title: Int) {
    SIMPLIFIED(R.string.league_standings_view_simplified),
    FULL(R.string.league_standings_view_full),
    TIEBREAKERS(R.string.league_standings_view_tiebreakers),
}
