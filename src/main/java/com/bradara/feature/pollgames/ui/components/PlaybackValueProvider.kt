/*
 * Supplies a playback value on every invoke, so it fits any () -> T slot: valueKind 0 reads the
 * position, and any other kind reads the player's duration.
 */
package com.bradara.feature.pollgames.ui.components

import com.bradara.android.videoplayer.VideoPlayerManager

class PlaybackValueProvider<T>(
    private val playerManager: VideoPlayerManager,
    private val valueKind: Int
) :
    () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast is unchecked, so T must match the value read, or a mismatch fails only where
        // the result is used.
        return when (valueKind) {
            // position of the attached player, 0 while no player is attached
            0 -> playerManager.getCurrentPositionMs() as T
            else -> (playerManager.exoVideoPlayer?.duration ?: 0L) as T
        }
    }

}
