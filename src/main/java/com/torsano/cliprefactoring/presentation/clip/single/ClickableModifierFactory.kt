/*
 * Builds a clickable modifier with an image role and no indication, whose clicks pass through a
 * one-second debounce before they toggle the given button state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.torsano.ui.util.ToggleButtonState

class ClickableModifierFactory(
    private val clickAction: ToggleButtonState
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // Remembered so the last click time survives recomposition; starting at zero lets the
        // first tap through.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = DebouncedClickLambda(lastClickTime, clickAction)
        )
    }
}
