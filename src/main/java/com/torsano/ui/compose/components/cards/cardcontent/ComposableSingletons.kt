/*
 * Holds three shared slot lambdas for a Coil SubcomposeAsyncImage, one for each painter state:
 * Loading, Success and Error.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.torsano.ui.compose.components.cards.CardLoadingBackground

val loadingContent: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) =
    {
        CardLoadingBackground()
    }

/**
 * On success the loaded image is drawn by SubcomposeAsyncImageContent.
 */
val successContent: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit) =
    {
        SubcomposeAsyncImageContent()
    }

/**
 * Errors show the same CardLoadingBackground as the Loading state, so a failed image looks the
 * same as one still loading.
 */
val errorContent: (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) =
    {
        CardLoadingBackground()
    }
