/*
 * Adds click handling with no visual indication, and keeps one interaction source per call site
 * across recompositions.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * onClickLabel defaults to null and is passed unchanged to clickable.
 */
fun Modifier.noRippleClickable(onClickLabel: String? = null, onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // indication = null means no ripple is drawn.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClickLabel = onClickLabel,
        onClick = onClick,
    )
}
