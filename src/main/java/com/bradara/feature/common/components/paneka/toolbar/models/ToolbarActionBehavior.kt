package com.bradara.feature.common.components.paneka.toolbar.models

/**
 * Whether a toolbar action is always shown, always hidden, or shown as the toolbar decides.
 */
enum class ToolbarActionBehavior {
    ALWAYS_SHOWN,
    ALWAYS_HIDDEN,
    DYNAMIC,
}
