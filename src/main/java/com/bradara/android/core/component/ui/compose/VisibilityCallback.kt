package com.bradara.android.core.component.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced

/**
 * Reports on every placement whether the given alpha makes the element visible.
 */
fun Modifier.onVisibilityChanged(alpha: Float, callback: (Boolean) -> Unit): Modifier {
    return onPlaced {
        // The alpha is fixed when the modifier is built, so every placement reports the same value
        // again.
        val isVisible = alpha > 0f
        callback(isVisible)
    }
}
