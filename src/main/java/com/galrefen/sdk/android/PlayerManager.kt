package com.galrefen.sdk.android

import com.alletec.doris.DorisMultiPlayer
import com.alletec.doris.service.PictureInPictureService
import com.alletec.doris.sourceresolver.ResolvableSource
import com.galrefen.sdk.android.ads.AdBreaksManager
import com.galrefen.sdk.android.error.GalrefenSdkError
import com.galrefen.sdk.android.lifecycle.UiLifecycleManager
import com.galrefen.sdk.android.queue.QueueManagerImpl
import com.galrefen.sdk.android.tracks.TracksManager
import com.galrefen.sdk.android.ui.UiManager

/**
 * Only player, uiManager and uiLifecycleManager are kept as properties, reachable from this
 * module. The other constructor arguments are not stored.
 */
class PlayerManager internal constructor(
    internal val player: DorisMultiPlayer,
    tracksManager: TracksManager,
    adBreaksManager: AdBreaksManager,
    queueManager: QueueManagerImpl,
    internal val uiManager: UiManager,
    internal val uiLifecycleManager: UiLifecycleManager,
    pipService: PictureInPictureService
) {
    /**
     * Loads [source]: the UI hears the load, and the resolved content reaches the UI through
     * [PlayerManagerLoad1]; [listener] hears an error that keeps the source from resolving.
     */
    fun load(source: ResolvableSource, listener: Listener) {
        uiManager.onSourceLoad(source)
        player.load(source, PlayerManagerLoad1(this, listener))
    }

    interface Listener {
        fun onError(error: GalrefenSdkError)
    }
}
