package com.bradara.feature.match.ui.data.legacy

/** Whether a match's line-ups are out: none yet, the players, or the players with their positions. */
enum class LineupStatusModel {
    NOT_AVAILABLE,
    AVAILABLE,
    TACTICAL_AVAILABLE
}
