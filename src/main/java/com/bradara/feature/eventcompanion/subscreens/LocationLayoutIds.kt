package com.bradara.feature.eventcompanion.subscreens

/**
 * Layout ids of the location permission step: the content above the buttons.
 */
enum class LocationLayoutIds {
    CONTENT,
    BUTTONS,
}
