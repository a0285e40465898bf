/*
 * Wraps a modifier with a click handler that forwards to the share action at most once per second.
 * The click shows no ripple indication and reports the Image role for accessibility.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

internal class DebounceClickableModifier(val action: ShareAction) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Keep track of the last click time
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val source = remember { MutableInteractionSource() }
        val role = Role.Image

        return modifier.clickable(
            interactionSource = source,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = role,
            onClick = {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime.longValue >= 1000) {
                    // Starting at 0 lets the first click through. After that the window counts
                    // from the last accepted click, because skipped clicks leave the time
                    // unchanged: clicks at 5000, 5600 and 6000 ms run, skip and run.
                    lastClickTime.longValue = currentTimeMillis
                    action.onClick()
                }
            }
        )
    }
}
