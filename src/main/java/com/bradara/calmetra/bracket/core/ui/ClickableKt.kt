/*
 * Adds a click handler with the themed ripple only when onClick is given. A null onClick returns
 * the receiver unchanged, so the element gets no ripple or click semantics. Wrapping it in
 * composed lets it use remember for each element it is applied to.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.Role

internal fun Modifier.clickableThemed(
    enabled: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    selected: Boolean = true,
    contentDescription: String? = null,
    role: Role? = null,
    onClick: (() -> Unit)? = null,
) = composed {
    onClick?.let {
        // Remembered so the same interaction source, shared with the ripple, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = rememberRippleThemed(enabled, radius, color),
            enabled = selected,
            onClickLabel = contentDescription,
            role = role,
            onClick = it,
        )
    } ?: this
}
