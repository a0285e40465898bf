package com.alletec.doris.ext.imacsai

import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.Source
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * The IMA ads loader's event and error listener for the CSAI extension (in the form of the DAI
 * wrapper's listener): a started ad is handed to the session adapter as active, a completed one
 * as ended, and an error goes out tagged with the started ad's ids.
 */
internal class ExoDorisImaCsaiListener(
    private val extension: ExoDorisImaCsaiExtension
) : AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /** True from an ad's start until an error; the extension clears it on release. */
    var adsActive = false

    /** Cleared by the extension with adsActive when its loader is released. */
    var pendingSource: Source? = null

    /** Last STARTED event, kept so errors carry that ad's ids; cleared on COMPLETED and on error. */
    private var currentAdEvent: AdEvent? = null

    private val sessionAdapter: ImaCsaiSessionAdapter
        get() = extension.adapter as ImaCsaiSessionAdapter

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // Ids are read before clearing, and are null when no ad has started.
        val adIds = currentAdEvent.toAdIds()
        currentAdEvent = null
        adsActive = false
        extension.sendEvent(DorisAdEvent.Error(adErrorEvent.error, adIds))
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> {
                currentAdEvent = adEvent
                adsActive = true
                sessionAdapter.onAdEvent(true, adEvent)
            }

            AdEvent.AdEventType.COMPLETED -> {
                currentAdEvent = null
                sessionAdapter.onAdEvent(false, adEvent)
            }

            else -> {}
        }
    }
}
