package com.bradara.feature.common.components.paneka.toolbar.models

/**
 * The look of a GlobalToolbar: the main toolbar, the regular one, or one of the high-contrast ones.
 */
enum class ToolbarType {
    MAIN_TOOLBAR,
    REGULAR_TOOLBAR,
    HIGH_CONTRAST_TOOLBAR,
    HIGH_CONTRAST_TOOLBAR_DARK
}
