package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

/**
 * The sections of the event companion's matches list, in the order they are shown.
 */
enum class EventCompanionMatchesSubListHeader {
    Previous,
    Live,
    Upcoming,
}
