package com.torsano.ui.tv.videopager

import com.getstoryteller.media3.exoplayer.ExoPlayer

internal class PlayAction(private val player: ExoPlayer, private val stateHolder: ClipPageState): ()
-> Unit {
    /**
     * The player starts first, then the page records Playing.
     */
    override fun invoke() {
        player.play()
        stateHolder.state.value = TvPlayerState.Playing
    }
}
