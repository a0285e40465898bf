package com.galrefen.sdk.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.alletec.doris.DorisMultiPlayer
import com.alletec.doris.custom.ui.view.DorisViewEvent
import com.galrefen.sdk.android.ui.PlayerUiManager

/**
 * For the full UI: the glue hears the screen's start, stop and destruction (the host events that
 * resume, pause or release the player); on destruction the player also stops and the watermark's
 * channel is left.
 */
internal class DefaultUiLifecycleManager(
    private val player: DorisMultiPlayer,
    private val uiManager: PlayerUiManager,
) : UiLifecycleManager {
    override fun onStart(owner: LifecycleOwner) {
        uiManager.glue.handleViewEvent(DorisViewEvent.HostStarted)
    }

    override fun onStop(owner: LifecycleOwner) {
        uiManager.glue.handleViewEvent(DorisViewEvent.HostStopped)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player.stop()
        uiManager.pubNubManager.unsubscribe()
        uiManager.glue.handleViewEvent(DorisViewEvent.HostDestroyed)
    }
}
