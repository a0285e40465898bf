/*
 * Retry callback: it first calls restartDelayedShow on the shared states, then reloads the clip's
 * url through playerAction as a PlayerManager2, passing whether the clip is live. The delayed show
 * is restarted before the reload begins.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope

class PlayerRetryAction(
    val playerAction: PlayerController,
    val player: ExoPlayer,
    val clipModel: ClipModel,
    val scope: CoroutineScope,
    val isVisible: MutableState<Job?>,
    val isPlaying: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        restartDelayedShow(scope, isVisible, isPlaying)
        (playerAction as PlayerManager2).reloadMedia(player, clipModel.url, clipModel.isLive)
    }
}
