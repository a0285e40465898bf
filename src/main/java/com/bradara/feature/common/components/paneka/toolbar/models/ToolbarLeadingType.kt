package com.bradara.feature.common.components.paneka.toolbar.models

/**
 * Whether the toolbar picks its leading content itself (AUTO) or takes what the caller gives
 * (MANUAL).
 */
enum class ToolbarLeadingType {
    AUTO,
    MANUAL,
}
