package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.torsano.ui.util.ToggleButtonState

/**
 * Modifier factory that makes an element clickable at most once per second.
 *
 * It remembers the time of the last accepted click and an interaction source,
 * and builds a clickable modifier without indication.
 */
class ThrottledClickableModifier(
    private val onClick: ToggleButtonState
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered, so the throttle survives recomposition; starting at 0 lets the first click
        // through.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }

        // Each recomposition builds a new action, but it shares the remembered lastClickTime, so
        // the one-second throttle holds across recompositions.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = ThrottledClickAction2(lastClickTime, onClick)
        )
    }
}
