/*
 * Builds a selectable tab with a bounded ripple whose content color animates when selected flips.
 * A transition on selected drives the color. The animated color is split into an opaque color and
 * a separate alpha, which are provided through composition locals to everything inside.
 * iconContent instead receives the animated color directly.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Tab whose content color animates between [activeColor] and [inactiveColor] depending on [selected].
 *
 */
@Composable
fun CustomTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconContent: @Composable (color: Color) -> Unit,
    textContent: @Composable () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    activeColor: Color,
    inactiveColor: Color
) {
    // Tinted with activeColor whatever the selection state, and bounded so it stays inside the
    // tab.
    val ripple = ripple(bounded = true, color = activeColor)

    // Animate the contentColor
    val transition = updateTransition(selected)
    // Keeps returning intermediate colors while the transition runs, which recomposes the content
    // with each frame's color.
    val contentColor by transition.animateColor(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Becoming selected waits 100ms, then animates for 150ms, so it finishes at 250ms.
                tween(
                    durationMillis = 150,
                    delayMillis = 100,
                    easing = LinearEasing
                )
            } else {
                // Deselecting starts at once and takes 100ms, so the old tab dims before the new
                // one lights up.
                tween(durationMillis = 100, easing = LinearEasing)
            }
        }
    ) { tint ->
        // The color of this Tab depends on whether or not it's selected
        if (tint) activeColor else inactiveColor
    }
    // CompositionLocal providers for the content color and alpha will apply to all of the sub
    // components of the tab
    CompositionLocalProvider(
        LocalContentColor provides contentColor.copy(alpha = 1f),
        LocalContentAlpha provides contentColor.alpha
    ) {
        // selectable marks the node as selected for accessibility and ignores clicks when enabled
        // is false.
        Column(
            modifier = modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple,
                enabled = enabled,
                onClick = onClick
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon gets the color with its alpha kept, while textContent reads the opaque
            // color and alpha from the locals.
            iconContent(contentColor)
            textContent()
        }
    }
}
