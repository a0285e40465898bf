/*
 * Reports on every global positioning pass whether the element lies within the screen, as judged
 * by isWithinScreen with the current Compose context.
 */
package com.torsano.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext

internal class VisibilityTrackingModifier(private val onVisibilityChanged:(Boolean) ->Unit){
    @Composable
    operator fun invoke(modifier: Modifier):Modifier{
        val context = LocalContext.current
        return modifier.onGloballyPositioned{ coordinates ->
            onVisibilityChanged(coordinates.isWithinScreen(context))
        }
    }
}
