/*
 * Maps the mute flag onto the player's volume: 0f silences output and 1f restores full level.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal class MuteVolumeEffect(
    private val player: ExoPlayer,
    private val muted: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val volume = if (muted) 0f else 1f
        player.volume = volume
    }
}
