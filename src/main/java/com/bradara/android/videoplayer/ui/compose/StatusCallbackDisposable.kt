/*
 * Cleanup that unregisters the given status callback from the player manager when the disposable
 * effect is disposed.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import com.bradara.android.videoplayer.VideoPlayerManager

internal class StatusCallbackDisposable(
    private val manager: VideoPlayerManager,
    private val statusCallback: VideoStatusCallback
) : DisposableEffectResult {
    override fun dispose() {
        manager.removeStatusCallback(statusCallback)
    }
}
