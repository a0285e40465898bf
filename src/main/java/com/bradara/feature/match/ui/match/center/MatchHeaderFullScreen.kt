/*
 * Shows a match header video full screen on a black background, choosing the player by the runtime
 * type of the video model: a YouTube stream goes to YoutubeVideo and a UEFA video goes to
 * NormalVideo. Position, state, full-screen and retry events are passed up through the caller's
 * callbacks, while the other player callbacks get empty lambdas. A high-contrast toolbar is laid
 * over the video and only reports back presses.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.match.ui.match.center.models.MatchHeaderVideoUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel

@Composable
fun MatchHeaderFullScreen(
    videoUiModel: MatchHeaderVideoUiModel,
    videoPlayerManager: VideoPlayerManager,
    onBackPressed: () -> Unit,
    onYTVideoPositionChanged: (Float) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: (Boolean) -> Unit,
    onTryAgain: (Boolean) -> Unit
) {
    // Box stacks its children in order, so the toolbar added after the Column is drawn on top of
    // the video.
    Box {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.background(Color.Black)
        ) {
            when (videoUiModel) {
                is YoutubeStreamUiModel -> YoutubeVideo(
                    youtubeStreamModel = videoUiModel,
                    isFullScreen = true,
                    onSetYoutubePlayer = {},
                    onCurrentSecond = onYTVideoPositionChanged,
                    onUserSeek = {},
                    onStateChanged = onLiveStreamStateChanged,
                    onFullScreenClicked = onFullScreenClicked
                )

                is UefaVideoUiModel -> NormalVideo(
                    uefaVideoUiModel = videoUiModel,
                    videoPlayerManager = videoPlayerManager,
                    videoIndex = 0,
                    isCurrent = true,
                    onDisplayControlsChanged = {},
                    onLoginButtonClicked = {},
                    onFullScreenClicked = onFullScreenClicked,
                    onTryAgain = onTryAgain
                )
            }
        }
        FullScreenToolbar(onBackPressed = onBackPressed)
    }
}

@Composable
private fun FullScreenToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    // The toolbar's trailing lambda passes its click straight to onBackPressed with no other
    // handling.
    GlobalToolbar(modifier, ToolbarType.HIGH_CONTRAST_TOOLBAR) {
        onBackPressed()
    }
}
