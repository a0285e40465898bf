package com.bradara.feature.match.api.model.event

/** Who an event's actor is; it decides how the actor's person is read. */
enum class EventActorType {
    PLAYER,
    COACH
}
