/*
 * Builds a modifier chain for a toggle-style element, starting from a fresh Modifier on each
 * invoke. The chain has three layers. The first is a visibility-tracking layer whose callback
 * writes the selected state and the toggle's enabled flag. The second is a 2 dp rectangular border
 * whose color follows the toggle's active state. The third is a composed click layer that goes
 * through DebouncedClickableModifier.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp

import com.torsano.ui.common.ComposeHelpers
import com.torsano.ui.util.ToggleButtonState

internal class BorderedClickableModifier(
    private val clickState: ToggleButtonState,
    private val selectedState: MutableState<Boolean>,
) : () -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Modifier {
        val onToggle = ToggleStateSetter(clickState, selectedState)
        val tracked = ComposeHelpers.trackVisibility(Modifier, onToggle)
        // The color is chosen once per invoke from activeState, so the border only reflects a
        // later change when the chain is built again.
        val border = tracked.border(
            2.dp,
            if (clickState.activeState.value) Color.g else Color.n,
            RectangleShape,
        )
        // The cast lets the three-argument function object act as the composed factory, so its
        // remembered slots live per element it is applied to.
        return border.composed(
            "com.torsano.ui.common.debounceClickable",
            "nulltrue1000",
            NoInspectorInfo,
            DebouncedClickableModifier(clickState) as @Composable Modifier.() -> Modifier,
        )
    }
}
