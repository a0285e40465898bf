package com.bradara.android.core.component.ui.compose.toolbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Heights of the top bar, without the status bar inset.
 */
enum class ToolbarSize(val height: Dp) {
    NORMAL(56.dp),
}
