package com.bradara.feature.match.ui.data.legacy

/** The kind of a player's goal event, and a missed penalty. */
enum class EventSubTypeModel {
    GOAL,
    OWN_GOAL,
    PENALTY_GOAL,
    MISS
}
