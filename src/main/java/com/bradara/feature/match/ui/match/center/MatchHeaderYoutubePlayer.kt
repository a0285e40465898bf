/*
 * Hosts a YouTube iframe player view inside Compose and passes its events on to callbacks. The
 * AndroidView factory builds the view once, ties it to the screen's lifecycle and initializes it
 * manually with native controls and a full-screen button. When the player is ready, it is handed
 * to the caller and the video is loaded. Playback state drives a gradient scrim that fades in over
 * the player whenever it is not playing, and presses of the player's full-screen button become a
 * toggle request through onFullScreenClicked. On release, the full-screen listener and the
 * lifecycle observer are removed and the player is freed.
 */
package com.bradara.feature.match.ui.match.center

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun YoutubePlayer(
    modifier: Modifier,
    videoId: String,
    onCurrentSecond: (Float) -> Unit,
    startSeconds: Float,
    isFullScreen: Boolean,
    onSetYoutubePlayer: (YouTubePlayer) -> Unit,
    onStateChanged: (PlayerState) -> Unit,
    onUserSeek: (Float) -> Unit,
    onFullScreenClicked: (Boolean) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scrimVisible = remember {
        mutableStateOf(false)
    }
    // Remembered without keys, so this listener keeps the videoId, startSeconds and callbacks from
    // the first composition; values passed in later do not reach it.
    val listener = remember {
        object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The caller receives the player before the video is loaded on it with videoId
                // and startSeconds.
                onSetYoutubePlayer(youTubePlayer)
                youTubePlayer.loadVideo(videoId, startSeconds)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                onCurrentSecond(second)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                super.onStateChange(youTubePlayer, state)
                // Any state other than PLAYING, such as paused, buffering or ended, shows the
                // scrim.
                scrimVisible.value = when (state) {
                    PlayerState.PLAYING -> false
                    else -> true
                }
                onStateChanged(state)
            }
        }
    }
    // Read through State so the remembered full-screen listener sees the latest isFullScreen
    // instead of the value from the first composition.
    val currentIsFullScreen = rememberUpdatedState(isFullScreen)
    val fullScreenListener = remember { object : FullscreenListener {
        override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
            // Asks the caller to flip the mode: inline (false) requests true and full screen
            // (true) requests false; exitFullscreen is never called here.
            onFullScreenClicked(currentIsFullScreen.value.not())
        }

        override fun onExitFullscreen() {
            // No implementation required
        }
    } }
    // With startY at positive infinity and endY at 0, the gradient runs from the bottom edge up:
    // fully transparent at the bottom and opaque from about 63% of the height upward.
    val scrimGradient = UefaTheme.colors.run {
        Brush.verticalGradient(
            0.0f to elevation.background.copy(alpha = 0.0f),
            0.63070f to elevation.background.copy(alpha = 1.0f),
            startY = Float.POSITIVE_INFINITY,
            endY = 0.0f
        )
    }
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        AndroidView(
            factory = { context ->
                YouTubePlayerView(context).apply {
                    // Automatic initialization is switched off so that initialize can be called
                    // below with custom player options.
                    enableAutomaticInitialization = false
                    lifecycleOwner.lifecycle.addObserver(this)
                    addFullscreenListener(fullScreenListener)
                    initialize(listener, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
                }
            },
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatioOf(aspectRatio = AspectRatio.WIDE_SCREEN),
            onReset = {},
            onRelease = { view ->
                view.removeFullscreenListener(fullScreenListener)
                lifecycleOwner.lifecycle.removeObserver(view)
                view.release()
            },
            update = {}
        )

        // Declared after the AndroidView, so the scrim is drawn on top of the player.
        AnimatedVisibility(
            visible = scrimVisible.value,
            enter = fadeIn(tween(easing = easing)),
            exit = fadeOut(tween(easing = easing))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(scrimGradient)
            )
        }
    }
}
