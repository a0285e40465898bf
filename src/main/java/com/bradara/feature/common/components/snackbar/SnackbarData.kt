/*
 * Describes one snackbar: a message, an optional action, and a duration whose value sets how long
 * the snackbar waits before dismissing itself.
 */
package com.bradara.feature.common.components.snackbar

import com.bradara.feature.common.components.ComposeStringBuilder

data class SnackbarData(
    val message: ComposeStringBuilder,
    val duration: SnackbarDuration = SnackbarDuration.MEDIUM,
    val iconResId: Int? = null,
    val action: Action? = null
) {
    /**
     * When action is null, no action text is shown.
     */
    data class Action(
        val text: ComposeStringBuilder,
        val onActionClick: () -> Unit
    )
}
