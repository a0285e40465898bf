/*
 * Factory used as a disposable effect body. Each call returns a new PlayerDisposable built from
 * the same controller, clip and player.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectScope
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController

internal class PlayerDisposableFactory(
    private val controller: PlayerController,
    private val clip: ClipModel,
    private val player: ExoPlayer
) :
    (DisposableEffectScope) -> PlayerDisposable {

    /**
     * The effect scope is not used. Cleanup is handled by the returned object's dispose.
     */
    override fun invoke(effectScope: DisposableEffectScope): PlayerDisposable {
        return PlayerDisposable(controller,clip,player)
    }
}
