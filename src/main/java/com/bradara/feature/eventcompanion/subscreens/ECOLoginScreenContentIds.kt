package com.bradara.feature.eventcompanion.subscreens

/**
 * Layout ids of the onboarding login step: the image on top and the panel below it.
 */
enum class ECOLoginScreenContentIds {
    TOP_IMAGE,
    BOTTOM_PANEL,
}
