package com.torsano

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.core.os.BundleCompat

/**
 * The result receiver that the clip player is started with when the app opens a collection: each
 * loading event the player sends (result code 1002) reaches [callback] on [handler]'s thread.
 */
internal class LauncherCallback(
    private val callback: MediaLoadingListener,
    handler: Handler,
) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode != 1002 || resultData == null) return
        BundleCompat.getParcelable(resultData, "media_loading_event_listener", LoadingEvent::class.java)
            ?.let(callback::onEvent)
    }
}
