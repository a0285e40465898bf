package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed is needed so that remember keeps one interaction source per modifier element across
 * recompositions.
 */
internal fun Modifier.noRippleClickable(): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // With enabled = false the empty onClick never runs, and indication = null means no ripple is
    // drawn.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = false,
        onClickLabel = null,
        onClick = {},
    )
}
