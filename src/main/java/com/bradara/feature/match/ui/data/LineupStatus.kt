package com.bradara.feature.match.ui.data

/** Whether a match's line-ups can be shown: not yet, the players, or the players with their positions. */
enum class LineupStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    TACTICAL_AVAILABLE
}
