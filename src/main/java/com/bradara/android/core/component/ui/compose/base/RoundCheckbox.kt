/*
 * Draws a round checkbox that switches between on and off and animates its checkmark.
 * RoundCheckbox maps the checked flag to a ToggleableState. It adds click handling, ripple and
 * checkbox semantics only when a change callback is given, and pads the result by the border
 * width. RoundCheckboxImpl then animates a draw fraction from that state. It hands this fraction,
 * the colours from CheckboxColors and a remembered CheckDrawingCache to CheckmarkDrawer, which
 * draws on a Canvas of fixed size.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.CheckboxColors
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

/**
 * Used as the radius of the unbounded ripple, so the press ripple reaches beyond the 20dp box.
 */
internal val TouchTargetSize = 24.dp
internal val BorderWidth = 2.dp
internal val CheckboxSize = 20.dp
/**
 * Half the box, so the box is drawn as a circle: 20 / 2 = 10dp.
 */
internal val CornerRadius = CheckboxSize / 2
internal val CheckStrokeWidth = 1.5.dp
internal val ContentPadding = BorderWidth

@Composable
fun RoundCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors
) {
    val toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
    // The callback always receives the opposite of the current flag, and the box only changes once
    // the caller passes the new value back as checked.
    val onToggle: (() -> Unit)? =
        if (onCheckedChange != null) {
            { onCheckedChange(!checked) }
        } else {
            null
        }
    val interactionSource = remember { MutableInteractionSource() }
    val toggleableModifier =
        if (onToggle != null) {
            Modifier
                .triStateToggleable(
                    state = toggleableState,
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = TouchTargetSize),
                    enabled = enabled,
                    role = Role.Checkbox,
                    onClick = onToggle
                )
        } else {
            // With no callback the box is not clickable and has no toggle semantics, so it is only
            // displayed.
            Modifier
        }

    val fullModifier = modifier
        .then(toggleableModifier)
        .padding(ContentPadding)

    RoundCheckboxImpl(enabled = enabled, toggleableState, fullModifier, colors = colors)
}

@Composable
internal fun RoundCheckboxImpl(
    enabled: Boolean,
    value: ToggleableState,
    modifier: Modifier,
    colors: CheckboxColors
) {
    val transition = updateTransition(value)
    // The fraction runs from 0 (no check) to 1 (full check), and Indeterminate also targets 1.
    val checkDrawFraction =
        transition.animateFloat(
            transitionSpec = {
                when {
                    // Going from Off draws the check in over a 100ms tween, and going to Off jumps
                    // after a 100ms snap delay. Any other change uses a spring.
                    initialState == ToggleableState.Off -> tween(100)
                    targetState == ToggleableState.Off -> snap(100)
                    else -> spring()
                }
            },
            targetValueByState = {
                when (it) {
                    ToggleableState.On -> 1f
                    ToggleableState.Indeterminate -> 1f
                    ToggleableState.Off -> 0f
                }
            }
        )
    val checkCache = remember { CheckDrawingCache() }
    val checkColor = colors.checkmarkColor(value)
    val boxColor = colors.boxColor(enabled, value)
    val borderColor = colors.borderColor(enabled, value)
    Canvas(
        modifier = modifier.wrapContentSize(Alignment.Center).requiredSize(CheckboxSize),
        onDraw = remember(borderColor, boxColor, checkColor, checkDrawFraction) {
            CheckmarkDrawer(checkCache, borderColor, boxColor, checkColor, checkDrawFraction)
        }
    )
}
