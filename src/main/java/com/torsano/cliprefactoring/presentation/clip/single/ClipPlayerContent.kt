/*
 * Draws one clip's player screen in layers: a black full-size AndroidView hosting the PlayerView,
 * then the playcard image, a retry button, an overlay, a play overlay and a loading indicator. The
 * Compose state objects passed in (lifecycle, playback reason, ready, visible, loading, error,
 * overlay) decide what appears. Because invoke reads their values, this content recomposes when
 * they change. The callbacks created here share those same state objects, so their changes feed
 * back into the next draw.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.AsyncImage
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButton
import com.torsano.cliprefactoring.presentation.clip.components.ClipOverlay
import com.torsano.cliprefactoring.presentation.clip.components.LoadingIndicator
import com.torsano.cliprefactoring.presentation.clip.components.PlayOverlay
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.applyIf
import com.torsano.ui.player.PlayerController
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ClipPlayerContent(
    val autoPlay: Boolean,
    val clipModel: ClipModel,
    val index: Int,
    val seekPosition: Long,
    val flags: Int,
    val playerView: PlayerView,
    val isFullscreen: Boolean,
    val player: ExoPlayer,
    val lifecycleState: State<Lifecycle.State>,
    val audioFocusState: MutableState<ClipPlaybackReason>,
    val isReady: MutableState<Boolean>,
    val isVisible: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val scope: CoroutineScope,
    val hasError: MutableState<Boolean>,
    val playerAction: PlayerController,
    val overlayState: MutableState<Boolean>
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // InactivePlayerModifier is applied only when autoPlay is false. The update callback reads
        // lifecycleState and audioFocusState, so AndroidView reruns it when either changes and
        // playback follows the lifecycle and reason.
        AndroidView(factory = PlayerViewRenderer(playerView),
            modifier = applyIf(
                Modifier
                    .background(Color.Black, RectangleShape)
                    .fillMaxSize(),
                condition = !autoPlay,
                block = InactivePlayerModifier),
            update = PlaybackToggleListener(isFullscreen,
                player,
                lifecycleState,
                audioFocusState))
        // The image receives isReady negated, so its input flips once the player reports ready.
        // Its click and load callbacks act only on image ad clips.
        AsyncImage(
            clipModel.playcardUrl,
            isReady.value.not(),
            autoPlay,
            null,
            ImageClipClick(clipModel, isVisible, isLoading),
            ImageClipLoad(clipModel, scope, isVisible, isLoading)
        )

        // The retry action restarts the delayed show on the visibility and loading states, then
        // reloads the clip's media.
        ClipActionButton(hasError.value,
            PlayerRetryAction(playerAction, player, clipModel, scope, isVisible, isLoading))

        ClipOverlay(onDismissRequest = null, visible = overlayState.value)

        // PlayOverlay needs both conditions: the reason must be USER_INTERACTION or
        // HEADPHONES_UNPLUGGED, and the clip must be a VIDEO page. An IMAGE clip with the same
        // reason gets no overlay.
        if (audioFocusState.value == ClipPlaybackReason.USER_INTERACTION || audioFocusState.value == ClipPlaybackReason.HEADPHONES_UNPLUGGED) {
            if (clipModel.pageType == ClipMediaType.VIDEO) {
                PlayOverlay()
            }
        }
        if (isLoading.value) {
            LoadingIndicator(seekPosition, 0L)
        }
    }
}
