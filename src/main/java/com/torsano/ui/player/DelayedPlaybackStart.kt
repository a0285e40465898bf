package com.torsano.ui.player

import com.getstoryteller.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * Waits 5 seconds, then loads [url] into [player] as a live stream.
 */
internal class DelayedPlaybackStart(
    private val owner: PlayerManager2,
    private val player: ExoPlayer,
    private val url: String,
) {
    /**
     * delay is cancellable, so cancelling during the wait skips the load.
     */
    suspend operator fun invoke() {
        delay(5000L)
        owner.loadMedia(player, url, true)
    }
}
