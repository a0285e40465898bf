package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class PlayClipEffect(
    private val autoPlay: Boolean,
    private val stateHolder: ClipPageState,
    private val controller: PlayerController,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val scope: CoroutineScope,
    private val state: MutableState<Job?>,
) {

    operator fun invoke() {
        // Playback starts when autoplay is on or the page is still idle. Otherwise the page is
        // marked idle again and no media is loaded.
        if (autoPlay || stateHolder.state.value == TvPlayerState.Idle) {
            // The playback job restarts before the media reload, matching RefreshAction and
            // ReloadAction.
            restartPlaybackJob(scope, state, stateHolder)
            controller.reloadMedia(player, clip.url, clip.isLive)
        } else {
            stateHolder.state.value = TvPlayerState.Idle
        }

    }
}
