/*
 * Disposable effect body that wires player controls into a clip page's state. It builds play,
 * pause and refresh actions that share one player and page state, stores them on that state, and
 * returns a ClipCacheEntry that wraps the same state object.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class TvPlayerControlsEffect(
    private val state: MutableState<Job?>,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val controller: PlayerController,
    private val stateHolder: ClipPageState,
    private val scope: CoroutineScope,
) : (DisposableEffectScope) -> ClipCacheEntry {
    override fun invoke(effectScope: DisposableEffectScope): ClipCacheEntry {
        // "also" returns its receiver, so lambdaStateHolder is the very stateHolder passed in.
        // Assigning controls here mutates shared page state that other holders of it will see.
        val lambdaStateHolder = stateHolder.also {
            it.controls = TvPlayerControls(
                PlayAction(player, it),
                PauseAction(player, it),
                RefreshAction(
                    state,
                    player,
                    clip,
                    controller,
                    it,
                    scope
                )
            )
        }
        // The controls are assigned before the entry is built, so the returned entry already
        // exposes them through the state it wraps.
        return ClipCacheEntry(controllerLambdas = lambdaStateHolder)

    }

}
