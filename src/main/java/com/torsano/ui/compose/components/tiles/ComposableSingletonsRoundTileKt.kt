package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * Success content of the round tile's image: shows the loaded image as is.
 */
internal val roundTileSuccessContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
    { SubcomposeAsyncImageContent() }
