package com.bradara.feature.eventcompanion.subscreens

/**
 * Layout ids of the event companion onboarding screen and its permission steps.
 */
enum class LayoutIds {
    CONTENT,
    BUTTON_CLOSE,
    BOTTOM_PANEL,
    BACKGROUND,
    BUTTON,
    BUTTONS,
    DESCRIPTION_TEXT,
    DEVICE_BG,
    NOTIFICATION_CONTAINER,
    TITLE,
    TITLE_TEXT,
}
