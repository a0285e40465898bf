package com.bradara.feature.match.api.model.lineup

/** A line-up player's role that the line-up marks: captain, goalkeeper, both, or none. */
enum class LineupPlayerType {
    PLAYER,
    CAPTAIN,
    GOALKEEPER,
    GOALKEEPER_CAPTAIN
}
