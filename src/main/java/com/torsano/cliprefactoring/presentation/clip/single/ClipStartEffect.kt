/*
 * Effect body run when a clip may start. It calls onStart whenever autoplay is requested. When the
 * clip is also visible, it restarts the delayed loading display and reloads the clip's media.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import kotlinx.coroutines.CoroutineScope

internal class ClipStartEffect(
    private val playWhenReady: Boolean,
    private val onStart: () -> Unit,
    private val playerController: PlayerController,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val isVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val loading: MutableState<Job?>,
    private val loaded: MutableState<Boolean>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // onStart fires even for a hidden clip; only the restart and reload also require
        // isVisible.
        if (playWhenReady) onStart()
        if (playWhenReady && isVisible.value) {
            // The constructor's scope, not the effect's coroutineScope, goes to restartDelayedShow
            // along with the loading job and loaded flag.
            restartDelayedShow(scope, loading, loaded)
            (playerController as PlayerManager2).reloadMedia(
                player,
                clip.url,
                clip.isLive,
            )
        }
    }
}
