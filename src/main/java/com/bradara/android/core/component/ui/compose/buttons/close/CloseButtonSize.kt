package com.bradara.android.core.component.ui.compose.buttons.close

/**
 * Size step of [CloseButton]; each maps to one theme spacing level.
 */
enum class CloseButtonSize {
    S,
    M,
    L,
}
