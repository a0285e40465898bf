/*
 * Renders a video header that either plays the video or shows a thumbnail with an optional
 * highlights button. VideoHeaderComponent picks the path from the model's unlocked flag and
 * isVesConnected, and works out crop or fit scaling that only the thumbnail path uses. The player
 * path gets a view model from the supplied factory, collects its state flows, and tracks playing,
 * pausing and ending through callbacks, so the live strip and the title overlay appear only at the
 * right moments. Both paths report whether controls should be shown through
 * onDisplayControlsChanged; the thumbnail path always reports true.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.liveindicator.PulseEffect
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.ui.compose.data.VideoHeaderModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.Marquee
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VideoHeaderComponent(
    modifier: Modifier,
    orientation: Int,
    isVesConnected: Boolean,
    getViewModel: () -> IVideoHeaderViewModel,
    videoPlayerManager: VideoPlayerManager,
    videoRatio: Float? = null,
    videoHeaderModel: VideoHeaderModel,
    onDisplayControlsChanged: (Boolean) -> Unit,
    onPlayHighlights: () -> Unit = {},
    onExpand: (VideoPlayerState) -> Unit,
    onClose: (VideoPlayerState) -> Unit = {},
) {
    // Portrait assets are cropped to fill the frame, and all other formats are fitted inside it;
    // only the thumbnail image uses this value.
    val contentScale = if (videoHeaderModel.videoAsset.format == VideoFormat.Portrait) {
        ContentScale.Crop
    } else {
        ContentScale.Fit
    }

    // The player is used only when the content is unlocked and isVesConnected is false; any other
    // combination, including unlocked while connected, falls back to the thumbnail view.
    if (videoHeaderModel.isUnlocked && !isVesConnected) {
        UnlockedVideoPlayerComponent(
            modifier,
            orientation,
            getViewModel,
            videoPlayerManager,
            videoRatio,
            videoHeaderModel,
            onDisplayControlsChanged,
            onExpand,
            onClose,
        )
    } else {
        LockedVideoPlayerComponent(
            modifier,
            videoRatio,
            contentScale,
            videoHeaderModel,
            onDisplayControlsChanged,
            onPlayHighlights,
        )
    }
}

@Composable
private fun UnlockedVideoPlayerComponent(
    modifier: Modifier,
    orientation: Int,
    getViewModel: () -> IVideoHeaderViewModel,
    videoPlayerManager: VideoPlayerManager,
    videoRatio: Float?,
    videoHeaderModel: VideoHeaderModel,
    onDisplayControlsChanged: (Boolean) -> Unit,
    onExpand: (VideoPlayerState) -> Unit,
    onClose: (VideoPlayerState) -> Unit
) {
    // The view model is requested again whenever the header model changes
    val vm = remember(videoHeaderModel) { getViewModel() }
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // started and each new state recomposes this component.
    val videoHeaderUiState by vm.state.collectAsStateWithLifecycle()
    // This is null while the UI state has no player view model, and the full-screen test below
    // then counts as not full screen because it compares with true.
    val videoPlayerState = videoHeaderUiState.videoPlayerViewModel?.playerState?.collectAsStateWithLifecycle()

    // Starts false; only the callbacks below change it: a pause sets it to true and an end sets it
    // back to false.
    var displayControls by remember { mutableStateOf(false) }
    // Set to true only when the player reports an InPlayState, and cleared by any other state.
    var isInPlayState by remember { mutableStateOf(false) }

    // remember has no key here, so one callbacks object lives across recompositions and writes
    // into the two state holders above. Those writes trigger recomposition.
    val videoPlayerCallbacks = remember {
        object : VideoPlayerCallbacks {
            override fun onVideoStateChanged(videoState: VideoState) {
                isInPlayState = videoState is VideoState.InPlayState
            }

            override fun onVideoEnded() {
                displayControls = false
            }

            override fun onVideoPaused() {
                displayControls = true
            }
        }
    }

    // Keyed on displayControls, so the parent hears the initial false on first composition and
    // then each change, not every recomposition.
    LaunchedEffect(displayControls) {
        onDisplayControlsChanged(displayControls)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        // The player is drawn only once the UI state holds a player view model; run passes that
        // view model in as videoPlayerVm.
        videoHeaderUiState.videoPlayerViewModel?.run {
            // Touch input is allowed only in landscape, and the player's own control display is
            // forced off in this header.
            VideoPlayerComponent(
                videoRatio = videoRatio,
                videoPlayerVm = this,
                videoPlayerManager = videoPlayerManager,
                isUserInputEnabled = orientation == Configuration.ORIENTATION_LANDSCAPE,
                displayControls = false,
                isControlLockVisible = false,
                isFullscreenVisible = true,
                isWifiVisible = false,
                isPipEnabled = true,
                autoHideControls = false,
                videoPlayerCallbacks = videoPlayerCallbacks,
                onExpand = onExpand,
                onClose = onClose
            )
        }

        // The live strip needs all four conditions: live content, playing, no paused controls, and
        // not full screen. For example, a pause sets displayControls to true and the strip
        // disappears.
        if (videoHeaderModel.isLive && isInPlayState && !displayControls && videoPlayerState?.value?.isFullScreen != true) {
            LiveHeader(
                modifier = Modifier.align(Alignment.BottomCenter),
                videoHeaderModel = videoHeaderModel
            )
        }

        if (videoHeaderModel.shouldDisplayTitle && videoHeaderModel.videoTitle != null) {
            // Title visibility follows the player's state model rather than the local
            // displayControls; when the state model is null, the title stays hidden.
            val videoPlayerStateModel = videoHeaderUiState.videoPlayerStateModel
            AnimatedVisibility(
                visible = videoPlayerStateModel?.displayPlayerControls == true,
                modifier = Modifier.align(Alignment.BottomStart),
                enter = fadeIn(animationSpec = tween(300, 0, easing)),
                exit = fadeOut(animationSpec = tween(300, 0, easing)),
            ) {
                VideoHeaderContent(videoHeaderModel = videoHeaderModel)
            }
        }
    }
}

@Composable
fun LockedVideoPlayerComponent(
    modifier: Modifier,
    videoRatio: Float?,
    contentScale: ContentScale,
    videoHeaderModel: VideoHeaderModel,
    onDisplayControlsChanged: (Boolean) -> Unit,
    onPlayHighlights: () -> Unit,
) {
    // Keyed on Unit, so this runs once each time the component enters composition and tells the
    // parent that controls are displayed.
    LaunchedEffect(Unit) {
        onDisplayControlsChanged(true)
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopCenter
    ) {
        // When there is no thumbnail, only the black background is shown behind the title and
        // button.
        videoHeaderModel.videoThumbnail?.let { thumbnailUrl ->
            Image(
                painter = rememberAsyncImagePainter(model = thumbnailUrl),
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .aspectRatio(videoRatio ?: AspectRatio.WIDE_SCREEN.value)
                    .drawWithContent {
                        // Draws the image content as it is, with nothing layered over it.
                        drawContent()
                    },
                contentScale = contentScale
            )
        }

        if (videoHeaderModel.shouldDisplayTitle && videoHeaderModel.videoTitle != null) {
            // visible is fixed to true, so the title shows whenever the condition above holds.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.align(Alignment.BottomStart),
                enter = fadeIn(animationSpec = tween(300, 0, easing)),
                exit = fadeOut(animationSpec = tween(300, 0, easing)),
            ) {
                VideoHeaderContent(videoHeaderModel = videoHeaderModel)
            }
        }

        // The highlights button appears only for content that is not unlocked; unlocked content
        // that lands here because isVesConnected is true shows no button.
        if (!videoHeaderModel.isUnlocked) {
            // A chip-shaped button centred in the box, moved down by the small spacing as top
            // padding, with a small play icon.
            PrimaryButton(modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.s)
                .align(Alignment.Center),
                text = stringResource(id = R.string.core_lib_login_button_highlights),
                shape = ButtonShape.CHIP,
                iconRes = R.drawable.ic_play_small,
                onClick = { onPlayHighlights() }
            )
        }
    }
}

@Composable
fun LiveHeader(modifier: Modifier, videoHeaderModel: VideoHeaderModel) {
    // A 21 dp strip pinned to the bottom by the caller's modifier, over a background at half
    // opacity so the video shows through.
    Row(
        modifier = modifier
            .height(21.dp)
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background.copy(alpha = 0.5f)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))

        // A 12 dp pulsing dot in the brand live colour, placed before the live label.
        PulseEffect(
            modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
            color = UefaTheme.colors.brand.live
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            modifier = Modifier.wrapContentSize().padding(end = UefaTheme.sizes.spacing.s),
            text = stringResource(id = R.string.core_lib_club_overview_match_header_live),
            textAlign = TextAlign.Start,
            style = UefaTheme.typography.xs2_110_SystemSemi,
            color = UefaTheme.colors.brand.live
        )

        // The scrolling marquee is added only when a primary message exists; it shows the header
        // content with the middle separator style.
        if (videoHeaderModel.primaryMessage != null) {
            Marquee {
                VideoHeaderContent(
                    videoHeaderModel = videoHeaderModel,
                    separatorType = SEPARATOR_TYPE_MIDDLE
                )
            }
        }
    }
}
