package com.bradara.android.core.component.ui.compose.pageIndicator

/**
 * How one dot of the page indicator is drawn: the selected page, a full-size neighbour, a shrunk
 * dot at the edge of the visible window, or not at all.
 */
enum class DotState {
    Selected,
    Normal,
    SmallEdge,
    Invisible,
}
