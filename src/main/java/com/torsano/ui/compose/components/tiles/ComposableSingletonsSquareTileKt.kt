package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Success content of the square tile's image: shows the loaded image as is.
 */
internal val squareTileSuccessContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
    { SubcomposeAsyncImageContent() }
