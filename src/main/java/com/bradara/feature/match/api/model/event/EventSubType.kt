package com.bradara.feature.match.api.model.event

/** The detail of a goal or penalty event. */
enum class EventSubType {
    GOAL,
    OWN,
    OWN_GOAL,
    PENALTY,
    PENALTY_GOAL,
    CONVERTED
}
