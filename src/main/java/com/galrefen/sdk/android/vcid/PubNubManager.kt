package com.galrefen.sdk.android.vcid

import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.sourceresolver.ResolvableSource

/**
 * Listens on the VCID PubNub channel for the source being played and hands each watermark to the
 * player UI.
 */
internal interface PubNubManager {

    fun start(source: ResolvableSource, onMessageListener: OnMessageListener)

    fun unsubscribe()

    interface OnMessageListener {
        /** A null label clears the watermark. */
        fun onWatermarkLabel(label: WatermarkLabel?)
    }
}
