/*
 * Effect that pushes the muted flag into the player manager each time it is launched; the scope
 * goes unused.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope

internal class MutedSyncEffect(
    private val manager: VideoPlayerManager,
    private val muted: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.setMuted(muted)
    }
}
