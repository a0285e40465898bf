package com.bradara.feature.match.api.model.event

/** The kind of a match event. */
enum class EventType {
    GOAL,
    PENALTY,
    YELLOW_CARD,
    RED_CARD,
    RED_YELLOW_CARD,
    SUBSTITUTION,
    INJURY_TIME,
    EXTRA_TIME,
    START_PHASE,
    END_PHASE
}
