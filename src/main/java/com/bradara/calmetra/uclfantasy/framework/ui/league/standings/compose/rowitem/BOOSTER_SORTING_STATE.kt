package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

/** A booster's state in the standings, in the order its sorting lists them: active, played, not played. */
enum class BOOSTER_SORTING_STATE {
    ACTIVE,
    PLAYED,
    NOT_PLAYED
}
