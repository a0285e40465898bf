/*
 * Adds a themed click behaviour to a modifier only when a handler is given; with a null onClick
 * the modifier passes through with no click, ripple or semantics.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

fun Modifier.clickableThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    contentDescription: String? = null,
    role: Role? = null,
    onClick: (() -> Unit)? = null
): Modifier = composed {
    onClick?.let {

        clickable(
            interactionSource = remember {
                // Remembered so the same interaction source, and with it the ripple's press state,
                // survives recomposition; remember needs the composed block.
                MutableInteractionSource()
            },
            indication = rememberRippleThemed(enabled = bounded, radius = radius, color = color),
            enabled = enabled,
            onClickLabel = contentDescription,
            role = role,
            onClick = it
        )

    } ?: this
}
