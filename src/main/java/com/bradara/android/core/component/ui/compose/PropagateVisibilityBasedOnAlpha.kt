/*
 * Reports through the callback whether an alpha counts as visible.
 */
package com.bradara.android.core.component.ui.compose

internal suspend fun propagateVisibilityBasedOnAlpha(
    onVisibilityChanged: (Boolean) -> Unit,
    alpha: Float
) {
    // 0f, negative values and NaN all give false.
    val isVisible = alpha > 0f
    onVisibilityChanged(isVisible)
}
