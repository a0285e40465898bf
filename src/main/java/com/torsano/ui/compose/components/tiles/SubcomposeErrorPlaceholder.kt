/*
 * Supplies error content typed for SubcomposeAsyncImageScope. Whatever scope and error state it
 * receives, it ignores both and renders RoundPlaceholderTile with the captured offset and
 * gradient.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.LinearGradient
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal class SubcomposeErrorPlaceholder(
    private val offset: Float,
    private val gradient: LinearGradient
) : @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit {

    @Composable
    override fun invoke(scope: SubcomposeAsyncImageScope, error: AsyncImagePainter.State.Error) {
        RoundPlaceholderTile(
            offset = offset,
            gradient = gradient
        )
    }
}
