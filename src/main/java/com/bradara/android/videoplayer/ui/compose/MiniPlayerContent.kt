/*
 * Lays out a draggable mini video player inside a BoxWithConstraints host by moving it with dp
 * offsets. The player's size is fixed from the asset format, and its first offsets put it in the
 * bottom-right corner. The offset and target states, the corner, isSettled, isDragging and the
 * audio player height are remembered here and passed to five effect helpers and the drag handler.
 * Each LaunchedEffect is keyed on one input, so changing that input restarts only its effect. The
 * drawn content depends on the state: it shows either the local player or, while casting, a poster
 * with a cast status, plus controls that a tap toggles.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastSession
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.videoplayer.MiniPlayerCallbacks
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.MiniPlayerState
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The mini player inside the host's BoxWithConstraints: a small player that sits in a corner, can
 * be dragged to another corner (or off the screen, which closes it) and keeps above the audio mini
 * player while that one is shown ([audioShowVisibilityState]). Sizes and offsets are dp values
 * derived from the host's maxWidth and maxHeight.
 */
@Composable
internal fun BoxWithConstraintsScope.MiniPlayerContent(
    audioShowVisibilityState: State<Boolean>,
    bottomInset: Dp,
    asset: VideoAsset,
    callbacks: MiniPlayerCallbacks?,
    miniPlayerViewModel: MiniPlayerViewModel,
    videoPlayerViewModel: VideoPlayerViewModel,
    miniPlayerState: State<MiniPlayerState>,
    playerManager: VideoPlayerManager,
    videoPlayerCallbacks: VideoPlayerCallbacks,
    renderListener: RenderListener,
    castSession: CastSession?,
) {
    // The code uses paddingStart as the horizontal margin on both the left and right sides, and
    // paddingEnd as the vertical margin at both the top and bottom.
    val paddingStart = UefaTheme.sizes.spacing.m
    val paddingEnd = UefaTheme.sizes.spacing.m
    // Fixed by the format seen on first composition: 172dp Wide, 144dp Square, 136dp Portrait.
    val playerWidth = remember {
        when (asset.format) {
            VideoFormat.Wide -> 172
            VideoFormat.Square -> 144
            VideoFormat.Portrait -> 136
        }.dp
    }
    // Height follows the width: Wide 96.75dp, Square 144dp, Portrait 170dp.
    val playerHeight = remember {
        when (asset.format) {
            // playerWidth.value is a Float, so the division keeps fractions: 9 * 172 / 16 gives
            // 96.75, not 96.
            VideoFormat.Wide -> 9 * playerWidth.value / 16
            VideoFormat.Square -> playerWidth.value
            VideoFormat.Portrait -> 5 * playerWidth.value / 4
        }.dp
    }
    // Both flags are passed to the drag handler and the effects, and each one keys a
    // LaunchedEffect below, so flipping either flag restarts that effect.
    val isDragging = remember { mutableStateOf(false) }
    val isSettled = remember { mutableStateOf(false) }
    // The corner the player sits in; kept across configuration changes.
    val position = rememberSaveable { mutableStateOf(MiniPlayerPosition.BOTTOM_RIGHT) }
    // The audio mini player's height in dp; -1 until it is first read.
    val audioPlayerOffset = remember { mutableFloatStateOf(-1f) }
    // startX and startY match the BOTTOM_RIGHT anchor with no audio offset. For example, with
    // maxWidth 360dp, a Wide 172dp player and a 16dp margin, startX = 360 - (172 + 16) = 172.
    val startX = maxWidth.value - (playerWidth.value + paddingStart.value)
    val startY = maxHeight.value - (playerHeight.value + bottomInset.value + paddingEnd.value)
    // offsetX and offsetY are what the modifier draws, and targetX and targetY hold where the
    // player should end up. These remembers have no keys, so later startX and startY values are
    // ignored; size changes reach these states only through the effect keyed on maxWidth and
    // maxHeight.
    val offsetX = remember { mutableFloatStateOf(startX) }
    val offsetY = remember { mutableFloatStateOf(startY) }
    val targetX = remember { mutableFloatStateOf(startX) }
    val targetY = remember { mutableFloatStateOf(startY) }

    // The offset of the player's corner position; null for an invalid position (dragged off the
    // screen), which closes the mini player.
    val anchorOffset: () -> Offset? = {
        val audioOffset = if (audioShowVisibilityState.value) audioPlayerOffset.floatValue else 0f
        val corner = position.value
        val offset = if (corner == MiniPlayerPosition.INVALID) {
            null
        } else {
            // INVALID has already been handled, so any corner that is not a left corner lands at
            // the right edge.
            val x = when (corner) {
                MiniPlayerPosition.TOP_LEFT, MiniPlayerPosition.BOTTOM_LEFT -> paddingStart.value
                else -> maxWidth.value - (playerWidth.value + paddingStart.value)
            }
            val y = when (corner) {
                MiniPlayerPosition.TOP_LEFT, MiniPlayerPosition.TOP_RIGHT -> {
                    // Square and Portrait players sit half their height lower at the top.
                    val height = when (asset.format) {
                        VideoFormat.Wide -> playerHeight.value
                        VideoFormat.Square, VideoFormat.Portrait -> playerHeight.value / 2
                    }
                    // As an example, a Wide player with a 16dp margin gets y = 96.75 + 16, while a
                    // Square player gets y = 144 / 2 + 16 = 88.
                    height + paddingEnd.value
                }
                else -> maxHeight.value - (playerHeight.value + bottomInset.value + paddingEnd.value + audioOffset)
            }
            Offset(x, y)
        }
        if (offset == null) {
            // onClose runs as a side effect every time this lambda is called while the position is
            // INVALID, not just once.
            callbacks?.onClose()
        }
        offset
    }

    // The audio height, the corner and the y offsets given to this effect are the same states that
    // anchorOffset reads.
    LaunchedEffect(audioShowVisibilityState.value) {
        MiniPlayerPositionEffect(
            audioShowVisibilityState, callbacks, miniPlayerViewModel, videoPlayerViewModel,
            offsetY, position, audioPlayerOffset, targetY, isSettled,
        ).invoke()
    }
    // This effect restarts whenever isSettled flips, and it receives both offset/target pairs
    // along with the audio visibility.
    LaunchedEffect(isSettled.value) {
        MiniPlayerDragStartEffect(
            isSettled, offsetX, targetX, offsetY, targetY, audioShowVisibilityState, videoPlayerViewModel,
        ).invoke(this)
    }
    // This effect restarts when shouldNavigate changes, and it can reach the callbacks.
    LaunchedEffect(miniPlayerState.value.shouldNavigate) {
        MiniPlayerClickEffect(miniPlayerState, callbacks).invoke(this)
    }
    // Re-anchors the stored offsets whenever the container size changes.
    LaunchedEffect(maxWidth, maxHeight) {
        // anchorOffset is rebuilt on every composition, and this effect keeps the copy from the
        // composition that launched it. That copy holds the maxWidth and maxHeight matching the
        // keys, while it still reads position and audio visibility from state at call time.
        MiniPlayerOffsetEffect(anchorOffset, offsetX, targetX, offsetY, targetY).invoke(this)
    }
    LaunchedEffect(isDragging.value) {
        // The host scope and the player's dp size are handed over with the states this effect may
        // write. The effect restarts each time a drag starts or ends.
        MiniPlayerPositionSettleEffect(
            this@MiniPlayerContent, playerWidth.value, playerHeight.value, anchorOffset, isDragging,
            offsetX, offsetY, position, targetX, targetY, isSettled,
        ).invoke(this)
    }

    // Reading the state here subscribes this composable, so any change to MiniPlayerState
    // recomposes the content below.
    val playerState = miniPlayerState.value
    // aspectRatio derives the box's height from playerWidth, so the drawn height comes from this
    // ratio rather than from playerHeight.
    val ratio = when (asset.format) {
        VideoFormat.Wide -> AspectRatio.WIDE_SCREEN
        VideoFormat.Square -> AspectRatio.SQUARE
        VideoFormat.Portrait -> AspectRatio.PORTRAIT
    }
    // The source is remembered so that the same instance survives recomposition. Passing
    // indication = null means the tap shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The offset comes before clip, so the rounded corners move with the player. A tap toggles
    // the controls; a drag moves the player.
    val playerModifier = Modifier
        .width(playerWidth)
        .aspectRatio(ratio)
        .offset(offsetX.floatValue.dp, offsetY.floatValue.dp)
        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
        .clickable(interactionSource = interactionSource, indication = null) {
            miniPlayerViewModel.toggleControlsVisibility()
        }
        .background(Color.Black, RectangleShape)
        .pointerInput(Unit) {
            with(MiniPlayerDragHandler(isSettled, isDragging, playerManager, videoPlayerViewModel, offsetX, offsetY)) {
                invoke()
            }
        }
    Box(modifier = playerModifier) {
        if (!playerState.isCastingToExternalDevice) {
            // The mini player is always composed unmuted, without controls, without autoplay and
            // as non-fullscreen; only its title is shown.
            VideoPlayerComponent(
                model = videoPlayerViewModel,
                manager = playerManager,
                isMuted = false,
                isFullscreen = false,
                showControls = false,
                showTitle = true,
                showBadge = false,
                autoPlay = false,
                isVisible = false,
                allowAutoPlay = false,
                isLive = false,
                callbacks = videoPlayerCallbacks,
                listener = renderListener,
            )
        } else {
            // While casting, the local player is not composed: the poster stands in for it.
            asset.thumbnailUrl?.let { imageUrl ->
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(imageUrl).build()
                    ),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            ChromecastStatus(Modifier.align(Alignment.BottomStart), playerState.castingTitle)
        }
        if (playerState.isLive) {
            LiveIndicator(Modifier.align(Alignment.BottomStart))
        }
        // The controls shown after a tap: a darkening gradient, the cast button and the close button.
        if (playerState.shouldShowXMark) {
            // This overlay box is composed after the player, so it draws over it. The two
            // gradients fade from transparent at 60% of the height to 0.6 black at the bottom, and
            // from 0.3 black at the top to 0.1 black at 40%.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        onDrawWithContent {
                            drawContent()
                            drawRect(Brush.verticalGradient(0.6f to Color.Black.copy(alpha = 0f), 1f to Color.Black.copy(alpha = 0.6f)))
                            drawRect(Brush.verticalGradient(0f to Color.Black.copy(alpha = 0.3f), 0.4f to Color.Black.copy(alpha = 0.1f)))
                        }
                    }
            )
            // The cast button is created only while a CastSession exists. CastButtonFactory
            // connects the button to the cast framework.
            if (castSession != null) {
                AndroidView(
                    factory = { context ->
                        MediaRouteButton(context, null).also { CastButtonFactory.setUpMediaRouteButton(context, it) }
                    },
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // graphicsLayer scaling changes only how the button is drawn, so its
                            // layout size and touch bounds stay at full size.
                            scaleX = 0.85f
                            scaleY = 0.85f
                        },
                )
            }
            // This button calls the same onClose callback that anchorOffset calls when the player
            // is dropped at an INVALID position.
            CloseButton(modifier = Modifier.align(Alignment.TopEnd)) { callbacks?.onClose() }
        }
    }
}
