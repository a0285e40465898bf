package com.bradara.android.videoplayer.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.gms.cast.framework.CastSession
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOut
import com.bradara.android.core.component.ui.compose.castingOverlay
import com.bradara.android.core.component.ui.compose.noRippleClickable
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
 * Content lambda for a BoxWithConstraints host. Every size and offset here is a dp value derived
 * from the host's maxWidth and maxHeight.
 */
class MiniPlayerContent(
    val expandedState: State<Boolean>,
    val bottomInset: Float,
    val asset: VideoAsset,
    val callbacks: MiniPlayerCallbacks,
    val miniPlayerViewModel: MiniPlayerViewModel,
    val videoPlayerViewModel: VideoPlayerViewModel,
    val miniPlayerState: MutableState<MiniPlayerState>,
    val playerManager: VideoPlayerManager,
    val videoPlayerCallbacks: VideoPlayerCallbacks,
    val renderListener: RenderListener,
    val castSession: CastSession?
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    public override operator fun invoke(scope: BoxWithConstraintsScope) {
        val paddingStart = UefaTheme.sizes.spacing.m
        val paddingEnd = UefaTheme.sizes.spacing.m
        // remember has no key, so the width is fixed by the format seen on first composition:
        // 172dp Wide, 144dp Square, 136dp Portrait.
        val portraitWidth =
            remember {
                (when (asset.format()) {
                    VideoFormat.Wide -> 172
                    VideoFormat.Square -> 144
                    VideoFormat.Portrait -> 136
                }).dp
            }
        // Height follows the width: Wide 9 × 172 / 16 = 96.75dp, Square 144dp, Portrait 5 × 136 /
        // 4 = 170dp.
        val portraitHeight =
            remember {
                (when (asset.format()) {
                    VideoFormat.Wide -> 9 * portraitWidth.value / 16
                    VideoFormat.Square -> portraitWidth.value
                    VideoFormat.Portrait -> 5 * portraitWidth.value / 4
                }).dp
            }
        val isExpanded = remember { mutableStateOf(false) }
        // Kept across configuration changes
        val savedAnchor = rememberSaveable { mutableStateOf(false) }
        // Starts at -1f. targetCollapseState adds it only while expandedState is true.
        val expandOffset = remember { mutableFloatStateOf(-1f) }
        // Starts at the right edge. With maxWidth 360dp and 16dp spacing, a Wide player sits at x
        // = 360 − (172 + 16) = 172dp.
        val offsetX = remember {
            mutableFloatStateOf(scope.maxWidth.value - (portraitWidth.value + paddingStart.value))
        }
        // bottomInset is added as a dp value, so the player sits above the inset plus the end
        // spacing.
        val offsetY = remember {
            mutableFloatStateOf(scope.maxHeight.value - (portraitHeight.value + bottomInset + paddingEnd.value))
        }
        val targetExpandState = remember {
            mutableFloatStateOf(
                scope.maxWidth.value - (portraitWidth.value + paddingStart.value)
            )
        }
        // expandedState and expandOffset are read once here. Later changes reach this value only
        // through the effects below.
        val targetCollapseState = remember {
            mutableFloatStateOf(
                scope.maxHeight.value - (portraitHeight.value + bottomInset + paddingEnd.value + if (expandedState.value) expandOffset.floatValue else 0f)
            )
        }
        val showCastButton = remember { mutableStateOf(false) }
        // Kept as a lambda so the anchor is recomputed from current state each time it is called,
        // not fixed at first composition.
        val anchorOffset = {
            calculateAnchorOffset(paddingStart, paddingEnd, scope, portraitWidth, portraitHeight, expandedState, bottomInset, asset, savedAnchor, expandOffset, callbacks)
        }
        // Each LaunchedEffect restarts when its key changes, which cancels the coroutine still
        // running for the old key.
        LaunchedEffect(expandedState.value) {
            onExpandedChanged(expandedState, callbacks, miniPlayerViewModel, videoPlayerViewModel, offsetY, savedAnchor, expandOffset, targetCollapseState, showCastButton)
        }
        LaunchedEffect(showCastButton.value) {
            onDragStateChanged(showCastButton, offsetX, targetExpandState, offsetY, targetCollapseState, expandedState, videoPlayerViewModel)
        }
        // Reading through the delegate makes this composable recompose whenever miniPlayerState is
        // replaced.
        val playerState by miniPlayerState
        LaunchedEffect(playerState.isDismissed) {
            onDismissStateChanged(miniPlayerState, callbacks)
        }
        // Runs again when the container size changes, so the stored offsets are re-anchored to the
        // new bounds.
        LaunchedEffect(scope.maxWidth, scope.maxHeight) {
            onContainerResized(anchorOffset, offsetX, targetExpandState, offsetY, targetCollapseState)
        }
        LaunchedEffect(isExpanded.value) {
            onExpandToggled(scope, portraitWidth, portraitHeight, anchorOffset, isExpanded, offsetX, offsetY, savedAnchor, targetExpandState, targetCollapseState, showCastButton)
        }
        val imageUrl = asset.imageUrl
        val aspectModifier =
            run {
                val baseModifier = Modifier.width(portraitWidth)
                val ratio =
                    when (asset.format()) {
                        VideoFormat.Wide -> AspectRatio.WIDE_SCREEN
                        VideoFormat.Square -> AspectRatio.SQUARE
                        VideoFormat.Portrait -> AspectRatio.PORTRAIT
                    }
                // The width plus aspectRatio sets the height. The offset is applied before clip,
                // so the rounded corners move with the player.
                baseModifier
                    .aspectRatio(ratio)
                    .offset(offsetX.floatValue.dp, offsetY.floatValue.dp)
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            }
        // pointerInput keyed on Unit is never restarted. The drag handler works through the state
        // holders, so it sees current values.
        val playerModifier =
            aspectModifier
                .noRippleClickable { miniPlayerViewModel.onMiniPlayerClick() }
                .background(Color.Black, RectangleShape)
                .pointerInput(Unit) {
                    detectMiniPlayerDrag(showCastButton, isExpanded, playerManager, videoPlayerViewModel, offsetX, offsetY)
                }
        Box(modifier = playerModifier) {
            // While casting, the local player is not composed. The poster is shown only when
            // imageUrl is present, otherwise the black background stays.
            if (!playerState.isCasting) {
                VideoPlayerComponent(
                    null,
                    null,
                    videoPlayerViewModel,
                    playerManager,
                    false,
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    videoPlayerCallbacks,
                    renderListener,
                    null,
                    null,
                    null,
                    null,
                )
            } else if (imageUrl != null) {
                val imageModifier =
                    when (asset.format()) {
                        VideoFormat.Wide -> Modifier.aspectRatio(AspectRatio.WIDE_SCREEN)
                        VideoFormat.Square -> Modifier.aspectRatio(AspectRatio.SQUARE)
                        // The box already has the portrait ratio, so a Portrait poster simply
                        // fills it.
                        VideoFormat.Portrait -> Modifier.fillMaxSize()
                    }.then(if (playerState.isCasting) Modifier.castingOverlay() else Modifier)
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(imageUrl).build()
                    ),
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop,
                )
            }
            if (playerState.isLoading) {
                LoadingIndicator(Modifier.align(Alignment.BottomStart))
            }
            if (playerState.isCasting) {
                CastingOverlay(Modifier.align(Alignment.BottomStart), playerState.castDeviceName)
            }
            // 28dp slot in the top-end corner, fading in and out over 300ms.
            AnimatedVisibility(
                visible = playerState.isCastButtonVisible,
                modifier =
                    Modifier
                        .size(28.dp)
                        .align(Alignment.TopEnd),
                enter = fadeIn(tween(300, easing = EasyInEasyOut)),
                exit = fadeOut(tween(300, easing = EasyInEasyOut)),
            ) {
                ChromecastStatus(callbacks, castSession, miniPlayerViewModel)
            }
        }
    }
}
