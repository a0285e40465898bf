/*
 * Shows a video's thumbnail, loaded asynchronously from its URL, in one of two layouts chosen by
 * showControls. With 0, the image is sized by the video format: Wide and Square are held to their
 * ratio and fitted, while Portrait is stretched to the full bounds. Any other value fills the area
 * and crops the image.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.drawLayer
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoFormat

class VideoThumbnailContent(
    private val asset: VideoAsset,
    private val showControls: Int
) {

    @Composable
    fun AnimatedVisibilityScope.Content(
        ) {
        // variant 0 sizes the thumbnail by the video format, any other variant fills the whole area
        if (showControls == 0) {
            // FillBounds stretches Portrait images to the full area and ignores their own ratio,
            // while Fit keeps the whole image visible at its ratio.
            val contentScale =
                if (asset.format == VideoFormat.Portrait) ContentScale.FillBounds else ContentScale.Fit

            val baseModifier = Modifier.fillMaxSize()

            // Wide and Square constrain the image to their ratio, while Portrait takes the
            // whole area.
            val aspectRatioModifier =
                when (asset.format) {
                    VideoFormat.Wide -> Modifier.aspectRatioOf(AspectRatio.WIDE_SCREEN)

                    VideoFormat.Square -> Modifier.aspectRatioOf(AspectRatio.SQUARE)

                    VideoFormat.Portrait -> Modifier.fillMaxSize()
                }
            // The format modifier is chained after fillMaxSize, so it acts within the full size
            // already requested.
            val modifierWithAspectRatio = baseModifier.then(aspectRatioModifier.drawLayer())

            Image(
                painter = rememberAsyncImagePainter(model = asset.thumbnailUrl),
                contentDescription = null,
                modifier = modifierWithAspectRatio,
                contentScale = contentScale
            )
        } else {
            // Crop fills the whole area and cuts off whatever part of the image overflows it,
            // whatever the format.
            val modifier = Modifier.fillMaxSize().drawLayer()
            Image(
                painter = rememberAsyncImagePainter(model = asset.thumbnailUrl),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Crop
            )
        }

    }

}
