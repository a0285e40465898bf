/*
 * Compose disposable-effect body that ties the player to the host lifecycle. It builds a player
 * lifecycle observer from the earlier playing flag, the clip's live status and the player, and
 * gives it a reset action that clears the shared pause reason. It registers the observer and
 * returns a result that removes it from the same lifecycle owner when the effect is disposed.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.player.PlayerLifecycleObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason

class ClipLifecycleEffect(
    private val wasPlaying: Boolean,
    private val exoPlayer: ExoPlayer,
    private val clip: ClipModel,
    private val lifecycleOwner: LifecycleOwner,
    private val pauseState: MutableState<ClipPlaybackReason>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = PlayerLifecycleObserver(
            wasPlaying,
            clip.isLive,
            exoPlayer,
            ResetPauseAction(pauseState)
        )
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverDisposable(lifecycleOwner, lifecycleObserver)
    }
}
