/*
 * Builds the content lambda for an AnimatedVisibility that shows a video asset's thumbnail, loaded
 * asynchronously through Coil from thumbnailUrl. The dimmed flag is read once, when the lambda is
 * built, so callers get one of two fixed lambdas. The undimmed one fills its parent and applies
 * drawLayer. The dimmed one draws at 0.3 alpha without drawLayer. Both use the caller's
 * contentScale, centre the image and pass no content description, so accessibility services skip
 * it.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.android.videoplayer.VideoAsset

/** AnimatedVisibility content showing the asset's thumbnail; when [dimmed] it is drawn at 30% opacity. */
fun videoImageContent(
    asset: VideoAsset,
    contentScale: ContentScale,
    dimmed: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit =
    if (!dimmed) {
        {
            // The context is read inside the composable lambda because ImageRequest.Builder needs
            // a Context, which is only reachable during composition.
            val context = LocalContext.current
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context)
                        .data(asset.thumbnailUrl)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawLayer(),
                contentScale = contentScale,
                alignment = Alignment.Center
            )
        }
    } else {
        {
            // Here alpha comes before fillMaxSize, so the 0.3 opacity layer covers the full-size
            // image.
            val context = LocalContext.current
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(context)
                        .data(asset.thumbnailUrl)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .alpha(0.3f)
                    .fillMaxSize(),
                contentScale = contentScale,
                alignment = Alignment.Center
            )
        }
    }
