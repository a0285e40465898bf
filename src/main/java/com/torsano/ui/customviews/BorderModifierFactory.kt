/*
 * Builds a modifier that copies a visibility flag into two places and draws a 2 dp border, green
 * while the holder's active state is true and transparent otherwise.
 */
package com.torsano.ui.customviews

import androidx.compose.foundation.border
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.util.ToggleButtonState

internal class BorderModifierFactory(
    val holder: ToggleButtonState,
    val selectedState: MutableState<Boolean>
) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier) =
        m.trackVisibility {
            // Each visibility report sets the selected state and the holder's enabled flag to the
            // same value.
            selectedState.value = it
            holder.enabled = it
        }.border(2.dp, if (holder.activeState.value) Color.Green else Color.Transparent)
}
