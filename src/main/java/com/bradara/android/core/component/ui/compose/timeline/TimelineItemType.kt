package com.bradara.android.core.component.ui.compose.timeline

/**
 * What a timeline item draws beside its content: a marker (an item that heads a group, such as a
 * place), or the line that runs past the items of the group (a gap in the markers).
 */
enum class TimelineItemType {
    MARKER,
    GAP,
}
