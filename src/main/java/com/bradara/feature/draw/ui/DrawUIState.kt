package com.bradara.feature.draw.ui

/**
 * The state of a draw as the cards show it; toStatusEnum maps it to the API's status.
 */
enum class DrawUIState {
    UPCOMING,
    LIVE,
    FINISHED,
}
