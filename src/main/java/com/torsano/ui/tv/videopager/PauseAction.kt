package com.torsano.ui.tv.videopager

import com.getstoryteller.media3.exoplayer.ExoPlayer

internal class PauseAction(private val player: ExoPlayer, private val stateHolder: ClipPageState):
    (Boolean) -> Unit {
    /**
     * The Boolean is ignored, and every call stores Paused.
     */
    override fun invoke(p1: Boolean) {
        player.pause()
        stateHolder.state.value = TvPlayerState.Paused
    }
}
