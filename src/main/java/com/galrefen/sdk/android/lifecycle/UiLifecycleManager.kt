package com.galrefen.sdk.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alletec.doris.DorisMultiPlayer

/** Follows the lifecycle of the screen that requested the player manager. */
internal interface UiLifecycleManager : DefaultLifecycleObserver

/** For the simple UI: the player stops when the screen is destroyed. */
internal class CustomUiLifecycleManager(private val player: DorisMultiPlayer) : UiLifecycleManager {
    override fun onDestroy(owner: LifecycleOwner) {
        player.stop()
    }
}
