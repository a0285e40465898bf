/*
 * Draws a header holding either an auto-playing video or a fallback image. headerMediaContent
 * writes the media box's measured size into remembered state, and that height places a vertical
 * gradient painted behind the header. Because the size starts at zero, the first frame draws the
 * gradient with no span until onGloballyPositioned updates the state and recomposes. Toolbar
 * progress both fades the media through alpha and decides whether the video plays.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.model.FallbackImage
import com.bradara.android.videoplayer.model.HeaderMediaContent
import com.bradara.android.videoplayer.model.Video
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState

@Composable
fun headerImage(
    modifier: Modifier,
    painterHeader: Painter?
) {
    // With a null painter nothing is drawn and the slot stays empty.
    painterHeader?.let { headerPainter ->
        Image(
            painter = headerPainter,
            contentDescription = null,
            modifier = modifier.fillMaxSize()
        )
    }
}

@Composable
fun headerMediaContent(
    scaffoldState: CollapsingToolbarScaffoldState,
    headerMediaContent: HeaderMediaContent,
) {
    // Holds the measured pixel size of the media box. For a box 1000 px tall, the gradient runs
    // from y=550 to y=950.
    val size = remember {
        mutableStateOf(IntSize.Zero)
    }
    // Fades the lower part of the header into the background colour
    val gradient = Brush.verticalGradient(
        colorStops = arrayOf(
            0.0f to UefaTheme.colors.elevation.background.copy(alpha = 0.0f),
            .36f to UefaTheme.colors.elevation.background.copy(alpha = 0.3f),
            1.0f to UefaTheme.colors.elevation.background.copy(alpha = 1.0f),
        ),
        startY = size.value.height * 0.55f,
        endY = size.value.height * 0.95f
    )
    // FallbackImage gets RECTANGLE and every other content gets SQUARE. The fallback image is
    // sized with the same ratio as its box.
    val aspectRatio = if (headerMediaContent is FallbackImage) {
        AspectRatio.RECTANGLE
    } else {
        AspectRatio.SQUARE
    }
    Box(
        Modifier
            .wrapContentHeight()
            .drawBehind {
                // The gradient is drawn beneath the Column's children, so it shows through only
                // where the media is transparent or faded.
                drawRect(
                    brush = gradient
                )
            }

    ) {
        Column {
            Box(
                modifier = Modifier
                    .alpha(scaffoldState.toolbarState.progress)
                    .aspectRatioOf(aspectRatio)
                    .onGloballyPositioned { coordinates ->
                        size.value = coordinates.size
                    }
            ) {
                // Content of any other subtype matches no branch and leaves the box empty.
                when (headerMediaContent) {
                    is Video -> {
                        // shouldPlay is true at progress 0.7 or above, so progress 0.69 passes
                        // false. The same progress value also sets the box's alpha.
                        AutoPlayVideoCardComponent(
                            videoAsset = headerMediaContent.videoAsset,
                            shouldPlay = scaffoldState.toolbarState.progress >= 0.7f,
                            videoCardType = VideoCardType.HEADER_WITH_VIDEO_CONTENT)
                    }
                    is FallbackImage -> {
                        headerImage(
                            modifier = Modifier.aspectRatioOf(aspectRatio = aspectRatio),
                            painterHeader = painterResource(id = headerMediaContent.fallbackImageResId)
                        )
                    }
                }
            }
        }
    }
}
