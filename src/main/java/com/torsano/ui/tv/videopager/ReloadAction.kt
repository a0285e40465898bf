/*
 * Reload callback for one clip page. It takes the same inputs as RefreshAction and runs the same
 * two steps in the same order: restart the playback job, then reload the clip's media.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ReloadAction(
    private val state: MutableState<Job?>,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val controller: PlayerController,
    private val stateHolder: ClipPageState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The job restart must come before reloadMedia, matching the order used by RefreshAction
        // and PlayClipEffect.
        restartPlaybackJob(scope, state, stateHolder)
        controller.reloadMedia(player, clip.url, clip.isLive)
    }

}
