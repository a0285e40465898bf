package com.bradara.feature.match.ui.data.legacy

/** The kind of round within a competition (one value for each API round type). */
enum class RoundTypeModel {
    FINAL,
    SEMIFINAL,
    QUARTER_FINALS,
    FINAL_TOURNAMENT_PLAY_OFF,
    ROUND_OF_16,
    PR_PLAY_OFF,
    THIRD_PLAY_OFF,
    GROUP_STANDINGS,
    QUALIFYING,
    FIRST_QUALIFIYING,
    SECOND_QUALIFYING,
    THIRD_QUALIFYING,
    PLAY_OFF,
    PRELIMINARY,
    FIRST
}
