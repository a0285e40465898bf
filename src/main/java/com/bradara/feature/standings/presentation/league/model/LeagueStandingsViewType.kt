package com.bradara.feature.standings.presentation.league.model

/** The views of a league table: the short one, the full one and the tie-breakers. */
enum class LeagueStandingsViewType {
    SIMPLIFIED,
    FULL,
    TIEBREAKERS,
}
