/*
 * Cleanup that detaches the manager's player listener from the underlying player when both exist.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import com.bradara.android.videoplayer.VideoPlayerManager

internal class PlayerListenerDisposable(
    private val manager: VideoPlayerManager
) : DisposableEffectResult {
    override fun dispose() {
        manager.playerListener?.let {
            manager.exoVideoPlayer?.player?.removeListener(it)
        }
        // Cleared even when no player was present, so no stale listener reference is kept.
        manager.playerListener = null
    }
}
