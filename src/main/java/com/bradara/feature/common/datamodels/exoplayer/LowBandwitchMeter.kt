/*
 * Wraps a DefaultBandwidthMeter, handing listener registration and the transfer listener to it,
 * while always reporting a fixed bitrate estimate. When given to generateExoPlayer, it pushes
 * adaptive track selection toward the lowest-bitrate variants.
 */
package com.bradara.feature.common.datamodels.exoplayer

import android.content.Context
import android.os.Handler
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

@UnstableApi
class LowBandwitchMeter(context: Context) : BandwidthMeter {

    /**
     * The wrapped meter still observes real transfers and notifies listeners, but this class never
     * reads its estimate.
     */
    private val defaultBandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    override fun addEventListener(
        eventHandler: Handler,
        eventListener: BandwidthMeter.EventListener
    ) {
        defaultBandwidthMeter.addEventListener(eventHandler,eventListener)
    }

    override fun getTransferListener(): TransferListener {
        return defaultBandwidthMeter.transferListener
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        defaultBandwidthMeter.removeEventListener(eventListener)
    }

    /**
     * Returned whatever the measured throughput is; under the BandwidthMeter contract the value is
     * in bits per second.
     */
    override fun getBitrateEstimate(): Long {
        return 10
    }
}
