/*
 * Shows a remote image through Coil only when loadImage is true, and composes nothing otherwise.
 * In Compose previews it draws a blue box instead of making a network request. Otherwise it builds
 * a small ImageRequest and passes it to SubcomposeAsyncImage, which shows an empty full-size Box
 * while loading.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import com.torsano.ui.common.applyIf

/**
 * The default modifier fills the space and, unless isCrop is set, fixes a 9:16 ratio (width 0.5625
 * × height). A caller that passes its own modifier loses both.
 */
@Composable
internal fun AsyncImage(
    placeholderUrl: String,
    loadImage: Boolean,
    isCrop: Boolean = false,
    modifier: Modifier = Modifier
        .fillMaxSize()
        .applyIf(!isCrop) { aspectRatio(9 / 16f) },
    onPreviewLoading: () -> Unit = {},
    onPreviewCompleted: () -> Unit = {},
) {
    val context = LocalContext.current
    if (loadImage) {
        if (LocalInspectionMode.current) {
            // Render placeholder in preview mode
            Box(modifier.background(Color.Blue, RectangleShape))
        } else {
            // size(150) has Coil decode at about 150 px, so the image stays a low-resolution
            // placeholder.
            val request = ImageRequest.Builder(context)
                .data(placeholderUrl)
                .size(150)
                .build()

            // Crop fills the bounds and cuts off the overflow, while Fit shows the whole image
            // inside them.
            val contentScale = if (isCrop) ContentScale.Crop else ContentScale.Fit

            SubcomposeAsyncImage(
                model = request,
                contentDescription = null,
                modifier = modifier,
                loading = { Box(Modifier.fillMaxSize()) },
                onLoading = { onPreviewCompleted() },
                onSuccess = { onPreviewLoading() },
                onError = { onPreviewLoading() },
                contentScale = contentScale
            )
        }
    }
}
