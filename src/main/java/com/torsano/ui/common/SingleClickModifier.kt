/*
 * Makes an element clickable with no visual indication and runs the given action on every click,
 * with no debounce.
 */
package com.torsano.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SingleClickModifier(private val action: () -> Unit){
    @Composable
    operator fun invoke(modifier: Modifier):Modifier{
        val interactionSource = remember { MutableInteractionSource() }
        // The click lambda is remembered per action instance, so passing a new action yields a new
        // lambda.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = remember(action) { { action() } },
        )
    }
}
