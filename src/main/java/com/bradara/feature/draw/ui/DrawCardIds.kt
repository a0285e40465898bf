package com.bradara.feature.draw.ui

/**
 * Layout ids of the draw card's parts, shared by their layoutId modifiers and the constraint set.
 */
enum class DrawCardIds {
    BACKGROUND_IMAGE,
    TOP_GRADIENT,
    BOTTOM_GRADIENT,
    CONTENT,
    LIVE_INDICATOR,
    COMPETITION_LABEL
}
