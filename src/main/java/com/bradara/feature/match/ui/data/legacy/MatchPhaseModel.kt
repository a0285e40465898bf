package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.match.api.model.Phase

/**
 * Phase of play of a match as the screens show it, breaks included.
 */
enum class MatchPhaseModel {
    FIRST_HALF,
    HALF_TIME_BREAK,
    SECOND_HALF,
    END_SECOND_HALF,
    EXTRA_TIME_FIRST_HALF,
    EXTRA_TIME_BREAK,
    EXTRA_TIME_SECOND_HALF,
    END_EXTRA_TIME_SECOND_HALF,
    PENALTY;

    companion object {

        /** The API's phase; a null phase gives null, and the start of extra time is its first half. */
        fun fromPhase(phase: Phase?): MatchPhaseModel? = when (phase) {
            Phase.FIRST_HALF -> FIRST_HALF
            Phase.HALF_TIME_BREAK -> HALF_TIME_BREAK
            Phase.SECOND_HALF -> SECOND_HALF
            Phase.END_SECOND_HALF -> END_SECOND_HALF
            Phase.EXTRA_TIME, Phase.FIRST_HALF_EXTRA_TIME -> EXTRA_TIME_FIRST_HALF
            Phase.EXTRA_TIME_BREAK -> EXTRA_TIME_BREAK
            Phase.SECOND_HALF_EXTRA_TIME -> EXTRA_TIME_SECOND_HALF
            Phase.END_EXTRA_TIME_SECOND_HALF -> END_EXTRA_TIME_SECOND_HALF
            Phase.PENALTY_SHOOT_OUT -> PENALTY
            null -> null
        }
    }
}
