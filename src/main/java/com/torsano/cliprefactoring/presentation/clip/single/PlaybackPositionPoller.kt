/*
 * Polls the player's position and duration in a loop, passing both to onPosition until the given
 * scope is cancelled.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PlaybackPositionPoller(
    private val onPosition: (Long, Long) -> Unit,
    private val player: ExoPlayer,
) {
    // Reports position and duration every 50 ms while the scope is active.
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            onPosition(player.currentPosition, player.duration)
            // delay is cancellable, so cancellation ends the loop here or at the isActive check.
            delay(50L)
        }
    }
}
