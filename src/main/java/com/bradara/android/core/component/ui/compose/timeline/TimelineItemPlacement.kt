package com.bradara.android.core.component.ui.compose.timeline

/**
 * Where a timeline item stands in its timeline: first, in between, or last.
 */
enum class TimelineItemPlacement {
    FIRST,
    MIDDLE,
    LAST,
}
