/*
 * Disposal half of ClipPlayerEffect: unregisters the holder's broadcast handler, clears its paused
 * flag, then has the controller dispose the player for this clip's id.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerLifecycleHolder

internal class ClipPlayerDisposable(
    private val receiver: PlayerLifecycleHolder,
    private val controller: PlayerController,
    private val clip: ClipModel,
    private val exoPlayer: ExoPlayer
) : DisposableEffectResult {

    override fun dispose() {
        try {
            receiver.context.unregisterReceiver(receiver.handler)
            receiver.paused = false
        } catch (e: IllegalArgumentException) {
            // Android throws IllegalArgumentException for a receiver that is not registered. In
            // that case the paused flag stays unchanged, and the player is still disposed below.
            e.printStackTrace()
        }
        controller.dispose(clip.id, exoPlayer)
    }
}
