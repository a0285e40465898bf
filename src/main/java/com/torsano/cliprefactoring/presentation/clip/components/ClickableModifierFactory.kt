/*
 * Makes an image-role element clickable with no visual indication. The click goes to
 * ThrottledClickActionAlt, which also gets a remembered last-click timestamp and the
 * ToggleButtonState.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.torsano.ui.util.ToggleButtonState

class ClickableModifierFactory(
    private val onClick: ToggleButtonState
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Starts at zero and is remembered at each call site, so each use in composition keeps its
        // own timestamp across recompositions.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        val role = Role.Image

        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = role,
            onClick = ThrottledClickActionAlt(lastClickTime, onClick)
        )
    }
}
