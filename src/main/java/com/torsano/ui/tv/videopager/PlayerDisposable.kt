/*
 * Dispose result for one clip's player effect. It keeps the controller, the clip and the player,
 * and when disposed hands the clip's id and the player to the controller.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.DisposableEffectResult
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController

internal class PlayerDisposable(
    private val controller: PlayerController,
    private val clip: ClipModel,
    private val player: ExoPlayer
) : DisposableEffectResult {
    /**
     * When the effect leaves composition, the controller releases this clip's player.
     */
    override fun dispose() {
        controller.dispose(clip.id, player)
    }
}
