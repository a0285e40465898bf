package com.bradara.android.core.component.ui.compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Reports the visibility derived from [alpha] on placement and whenever [alpha] changes.
 */
fun Modifier.propagateVisibilityBasedOnAlpha(alpha: Float, callback: (Boolean) -> Unit): Modifier {
    return this
        .onVisibilityChanged(alpha, callback)
        .composed {
            // This reruns only when alpha changes, so together with the placement report the
            // callback can get the same value twice.
            LaunchedEffect(alpha) {
                callback(alpha > 0f)
            }
            this
        }
}
