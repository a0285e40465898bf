package com.galrefen.sdk.android.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.alletec.doris.DorisMultiPlayer
import com.galrefen.sdk.android.ui.PlayerUiManager

/** For the full UI: the player stops and the watermark's channel is left when the screen is destroyed. */
internal class DefaultUiLifecycleManager(
    private val player: DorisMultiPlayer,
    private val uiManager: PlayerUiManager,
) : UiLifecycleManager {
    override fun onDestroy(owner: LifecycleOwner) {
        player.stop()
        uiManager.pubNubManager.unsubscribe()
    }
}
