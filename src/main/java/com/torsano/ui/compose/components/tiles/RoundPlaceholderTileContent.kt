/*
 * Wraps RoundPlaceholderTile as a no-argument composable lambda, rendering it with the captured
 * offset and gradient each time it is invoked.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.LinearGradient

internal class RoundPlaceholderTileContent(
        private val offset: Float,
        private val gradient: LinearGradient
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoundPlaceholderTile(
                offset = offset,
                gradient = gradient
        )
    }
}
