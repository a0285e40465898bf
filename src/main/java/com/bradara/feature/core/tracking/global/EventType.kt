package com.bradara.feature.core.tracking.global

/**
 * The kinds of tracking event: an app event, the current screen, or a user property.
 */
enum class EventType {
    APP_EVENT,
    CURRENT_SCREEN,
    USER_PROPERTY
}
