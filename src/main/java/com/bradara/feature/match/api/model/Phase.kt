package com.bradara.feature.match.api.model

/**
 * Phase of play, of a match (live score, match) and of a match event. Event phases name the
 * halves (FIRST_HALF_EXTRA_TIME...); the match's own phase also names the breaks between them.
 */
enum class Phase {
    FIRST_HALF,
    HALF_TIME_BREAK,
    SECOND_HALF,
    END_SECOND_HALF,
    EXTRA_TIME,
    FIRST_HALF_EXTRA_TIME,
    EXTRA_TIME_BREAK,
    SECOND_HALF_EXTRA_TIME,
    END_EXTRA_TIME_SECOND_HALF,
    PENALTY_SHOOT_OUT
}
