package com.bradara.feature.common.components.paneka.toolbar.models

/**
 * Whether a toolbar action is always shown, always hidden, or shown as the toolbar decides.
 * When the toolbar has more actions than room, the ones with the lowest priority value stay.
 */
enum class ToolbarActionBehavior(val priority: Int) {
    ALWAYS_SHOWN(0),
    ALWAYS_HIDDEN(2),
    DYNAMIC(1),
}
