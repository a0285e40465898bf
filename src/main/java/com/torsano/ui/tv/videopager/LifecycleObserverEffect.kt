/*
 * Builds the body of a disposable effect. It creates a player lifecycle observer from the autoplay
 * flag, the clip's live flag, the player and a do-nothing callback, registers it on the given
 * lifecycle owner, and returns a ButtonClickLambda holding the owner and that observer.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.player.PlayerLifecycleObserver
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class LifecycleObserverEffect(
    private val autoPlay: Boolean,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val lifecycleOwner: LifecycleOwner
) :
    (DisposableEffectScope) -> ButtonClickLambda {

        override fun invoke(effectScope: DisposableEffectScope): ButtonClickLambda {
            val player = player
            val observer =
                PlayerLifecycleObserver(autoPlay, clip.isLive, player, NoOpAction)
                    .also {
                        // Registration happens before the result is built, so the returned object
                        // always gets an observer that is already attached to this owner's
                        // lifecycle.
                        lifecycleOwner.lifecycle.addObserver(it)
                    }
            return ButtonClickLambda(lifecycleOwner, observer)
        }
}
