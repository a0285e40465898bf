/*
 * Builds a composed clickable with no indication and the Image role whose taps pass through
 * ThrottledClickAction, giving each composed element its own one-second window.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

internal class ThrottledClickModifier(private val action: () -> Unit) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.composed {
        // Remembered so the window survives recomposition; the ThrottledClickAction built on each
        // recomposition reads and writes this same state.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = Role.Image,
            onClick = ThrottledClickAction(lastClickTime, action = action)
        )
    }
}
