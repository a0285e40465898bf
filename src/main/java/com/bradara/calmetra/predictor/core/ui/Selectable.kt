/*
 * Makes an element selectable, with a themed ripple and an interaction source kept across
 * recompositions through composed.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.selectableThemed(
    rippleEnabled: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    selected: Boolean = true,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
): Modifier = composed {
    // Remembered so that press and hover state survives recomposition of this modifier instance.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = rememberRippleThemed(rippleEnabled, radius, color)
    // Without a click handler the element is never enabled
    val isEnabled = enabled && onClick != null

    // The empty lambda is only a placeholder, because a missing onClick already disables the
    // element. It is remembered so the same instance is passed on each recomposition.
    val function: () -> Unit = onClick ?: remember { {} }

    // role is null, so no semantic role is reported for the element.
    selectable(
        selected = selected,
        interactionSource = interactionSource,
        indication = indication,
        enabled = isEnabled,
        role = null,
        onClick = function,
    )
}
