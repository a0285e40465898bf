/*
 * Makes any modifier fill all of its available width and height.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

internal object TileSizeModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
