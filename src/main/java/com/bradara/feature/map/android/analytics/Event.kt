package com.bradara.feature.map.android.analytics

/**
 * The primary constructor is private, so every event goes through the two-argument constructor and
 * the fixed values cannot be overridden.
 */
data class Event private constructor(
    val eventNameApp: String,
    val event_category: String,
    val event_action: String,
    val event_label: String,
    val screen_name: String,
) {

    // Only the action and the screen vary; the other values are fixed.
    constructor(event_action: String, screen_name: String) : this(
        "gaEvent",
        "Click",
        event_action,
        "spectator",
        screen_name,
    )
}
