/*
 * Renders the collapsing header's media area. HeaderMedia picks a renderer for each
 * HeaderMediaContent subtype and paints a vertical gradient over it, with the gradient's offsets
 * taken from the box's measured height. The toolbar state's progress is read during composition.
 * It scales the gradient alpha when dismissFaddingOnScroll is set, and it is the foreground alpha
 * in both dynamic-image renderers. ImageShow zooms each URL in turn from 1 to 1.15 over 7000 ms
 * before moving to the next, and ImageUrl does one such zoom when animated. Remote images load
 * through Coil at original size.
 */
package com.bradara.feature.header.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import coil.compose.rememberAsyncImagePainter
import coil.compose.rememberAsyncImagePainter as rememberImagePainter
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Measures its media box, builds a gradient brush from that size and the toolbar progress, and
 * dispatches to the renderer for the content's subtype.
 */
@Composable
internal fun HeaderMedia(
    modifier: Modifier,
    aspectRatio: AspectRatio,
    scaffoldState: CollapsingToolbarScaffoldState,
    headerMediaContent: HeaderMediaContent,
) {

    // Starts at zero, so on the first frame startY and endY are both 0. onGloballyPositioned then
    // stores the real size, and the recomposition places the gradient correctly.
    var imageSize by remember { mutableStateOf(IntSize.Zero) }

    // A content-supplied edge color wins. When it is null, the theme's elevation background is
    // used instead.
    val fadingEdgeColor = headerMediaContent.faddingEdgeColor
        ?.let { Color(it) }

    val color = fadingEdgeColor ?: UefaTheme.colors.elevation.background

    val colorTransparent = color
        .copy(alpha = 0f)

    val colorTransparentHalf = color
        .copy(alpha = .3f)

    val colorSolid = color
        .copy(alpha = 1f)

    // Reading progress here recomposes HeaderMedia on every toolbar change, so the brush follows
    // the scroll.
    val scrollValue = scaffoldState.toolbarState.progress
    val fadeOnScroll = headerMediaContent.dismissFaddingOnScroll

    // This is the fraction of the box height where the gradient begins. For a 1000 px tall box, a
    // slideshow fades from 250 to 850 px and the other types fade from 650 to 850 px. Below endY
    // the default clamp repeats the last stop.
    val backgroundBoxStart = if (headerMediaContent is ImageShowMediaHeaderContent) {
        .25f
    } else {
        .65f
    }

    // Gradient offsets are relative to the measured height of the media box
    val backgroundBox = Brush.verticalGradient(
        colorStops = arrayOf(
            0.0f to colorTransparent,
            .36f to if (fadeOnScroll) colorTransparentHalf.copy(alpha = scrollValue * 0.3f) else colorTransparentHalf,
            1f to if (fadeOnScroll) colorSolid.copy(alpha = scrollValue) else colorSolid
        ),
        startY = imageSize.height * backgroundBoxStart,
        endY = imageSize.height * .85f
    )

    // With fadeOnScroll and progress 0.5, the 0.36 stop has alpha 0.15 and the end stop has alpha
    // 0.5. Without fadeOnScroll they stay at 0.3 and 1.
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment
            .Start
    ) {
        // This box's size is the only source for imageSize. Its draw block paints the brush across
        // the whole box.
        Box(
            modifier = Modifier
                .aspectRatioOf(aspectRatio)
                .onGloballyPositioned { imageSize = it.size }
                // The gradient is drawn over the media.
                .drawWithContent {
                    // The media is drawn first. Swapping these two lines would paint the media
                    // over the gradient and hide it.
                    drawContent()
                    drawRect(backgroundBox)
                }
        ) {
            // Each subtype gets its own renderer. Only the dynamic variants receive scaffoldState.
            when (headerMediaContent) {
                is Video -> {
                    // Header videos are always asked to play. There is no pause tied to scroll
                    // here.
                    AutoPlayVideoCardComponent(
                        videoAsset = headerMediaContent.videoAsset,
                        shouldPlay = true,
                        videoCardType = VideoCardType.HEADER_WITH_VIDEO_CONTENT
                    )
                }
                is ImageDynamicForegroundHeaderMediaContent -> ImageDynamicForeground(
                    state = scaffoldState,
                    content = headerMediaContent
                )
                is ImageDynamicUrlHeaderMediaContent -> ImageDynamicUrl(
                    state = scaffoldState,
                    content = headerMediaContent
                )
                is ImageUrlMediaHeaderContent -> ImageUrl(
                    content = headerMediaContent
                )
                is ImageShowMediaHeaderContent -> ImageShow(imageUrls = headerMediaContent.imageUrls)
                is Fallback -> FallbackImage(fallbackDefinition = headerMediaContent.fallback)
            }
        }
    }
}

/**
 * Stacks a bundled background resource under a remote foreground image. The foreground's alpha is
 * the toolbar progress.
 */
@Composable
private fun ImageDynamicForeground(
    state: CollapsingToolbarScaffoldState,
    content: ImageDynamicForegroundHeaderMediaContent,
) {
    Box {
        // FillWidth keeps the full width of the background, and its height follows the aspect
        // ratio.
        Image(
            painter = painterResource(id = content.backgroundResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // Foreground fades in as the toolbar expands
        Image(
            painter = rememberImagePainter(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(content.foregroundUrl)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(state.toolbarState.progress),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Same stacking as ImageDynamicForeground, but the background is also loaded from a URL.
 */
@Composable
private fun ImageDynamicUrl(
    state: CollapsingToolbarScaffoldState,
    content: ImageDynamicUrlHeaderMediaContent,
) {
    Box {
        Image(
            painter = rememberImagePainter(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(content.backgroundUrl)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )

        // Fit keeps the whole foreground visible inside the box. Its alpha moves with the toolbar
        // progress.
        Image(
            painter = rememberImagePainter(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(content.foregroundUrl)
                    .size(Size.ORIGINAL)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(state.toolbarState.progress),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Slideshow that shows one URL at a time, zooming it, then advancing to the next URL when the zoom
 * finishes.
 */
@Composable
private fun ImageShow(modifier: Modifier = Modifier, imageUrls: ArrayList<String>) {
    val context = LocalContext.current
    val imageLoader = Coil.imageLoader(context)
    val animationDuration = 7000
    // Preload all slideshow images into the cache
    LaunchedEffect(key1 = imageUrls) {
        // Enqueues every URL at original size with the memory cache on. Later painter requests for
        // the same URL may then be served without a fresh download.
        imageUrls.forEach { currentImageUri ->
            val imageRequest = ImageRequest
                .Builder(context = context)
                .data(data = currentImageUri)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .size(Size.ORIGINAL)
                .build()
            imageLoader.enqueue(imageRequest)
        }
    }
    // The iterator and the current URL are both keyed on imageUrls, so a new list restarts from
    // its first entry. The list must hold at least one URL, because next() runs immediately.
    val iterator = remember(imageUrls) { imageUrls.iterator() }
    val currentImage: MutableState<String> = remember(imageUrls) { mutableStateOf(iterator.next()) }
    // The Animatable sits in state so each new image can swap in a fresh one starting at scale 1.
    val animatable = remember { mutableStateOf(Animatable(1f)) }

    // Zoom the current image, then advance to the next one
    LaunchedEffect(currentImage.value) {
        // The effect is keyed on the current URL, so it restarts for every image, and the reset
        // keeps the next image from inheriting the 1.15 scale. With three URLs the show runs about
        // 21 s.
        animatable.value = Animatable(1f)
        animatable.value.animateTo(
            targetValue = 1.15f,
            animationSpec = repeatable(
                iterations = 1,
                animation = tween(durationMillis = animationDuration, easing = LinearEasing),
            )
        )
        // After the last URL nothing changes, so the effect does not rerun and the final image
        // stays at 1.15.
        if (iterator.hasNext()) {
            currentImage.value = iterator.next()
        }
    }
    Box(modifier = modifier) {
        Column(Modifier.fillMaxSize()) {
            // The painter is rebuilt from currentImage.value, so it follows each advance of the
            // iterator.
            val painter = rememberImagePainter(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(currentImage.value)
                    .size(Size.ORIGINAL)
                    .build()
            )
            // Scale is applied in the graphics layer, so the zoom does not change layout. Crop
            // fills the weighted slot.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .weight(0.9f, fill = true)
                    .graphicsLayer(
                        scaleX = animatable.value.value,
                        scaleY = animatable.value.value
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }

}

/**
 * Shows one remote image, optionally with a single 7000 ms zoom to 1.15.
 */
@Composable
private fun ImageUrl(
    content: ImageUrlMediaHeaderContent,
) {
    val animationDuration = 7000
    Box(modifier = Modifier.fillMaxSize()) {
        // When content.animated is false, this stays at 1 and the image is drawn unscaled.
        val animatable = remember { mutableStateOf(Animatable(1f)) }
        if (content.animated) {
            // The Unit key means the zoom runs once while this composable stays in the tree. A
            // later change to the content does not restart it.
            LaunchedEffect(Unit) {
                animatable.value.animateTo(
                    targetValue = 1.15f,
                    animationSpec = repeatable(
                        iterations = 1,
                        animation = tween(animationDuration, easing = LinearEasing),
                    )
                )
            }
        }
        Image(
            painter = rememberImagePainter(
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(content.imageUrl)
                    .size(Size.ORIGINAL)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = animatable.value.value,
                    scaleY = animatable.value.value
                ),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Draws the fallback at full size, from either a bundled resource or a URL.
 */
@Composable
private fun FallbackImage(fallbackDefinition: FallbackDefinition) {
    // As an expression, this when must cover every FallbackDefinition case. Resources use
    // painterResource, and URLs use Coil's async painter with default request options.
    val painter = when (fallbackDefinition) {
        is FallbackResId ->
            painterResource(id = fallbackDefinition.resourceId)
        is FallbackUrl ->
            rememberAsyncImagePainter(model = fallbackDefinition.imageUrl)
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillWidth,
    )
}
