/*
 * Makes an element clickable with no ripple or other indication, and sends clicks through
 * DebouncedClickLambda so a SubtitleAction fires at most once per second.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
internal fun Modifier.debouncedClickable(
    action: SubtitleAction,
): Modifier {
    // Starts at 0, so the first click always passes the 1000 ms check; remember keeps the time
    // across recompositions.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }

    // A new DebouncedClickLambda is built on every recomposition, but it reads the remembered
    // time, so the debounce still holds.
    return this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = DebouncedClickLambda(lastClickTime, action)
        )
    )
}
