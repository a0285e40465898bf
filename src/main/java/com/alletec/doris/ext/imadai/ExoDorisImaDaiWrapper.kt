/*
 * Acts as the listener hub for an IMA DAI stream. When the ads manager loads, it keeps the
 * StreamManager, registers itself for ad and error events, and then initialises it. Between
 * STARTED and COMPLETED it holds the current ad event, so an error can report that ad's ids in an
 * event tagged as IMA DAI.
 */
package com.alletec.doris.ext.imadai

import com.alletec.doris.entity.DorisAdEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.StreamManager

open class ExoDorisImaDaiWrapper :
    AdEvent.AdEventListener,
    AdErrorEvent.AdErrorListener,
    AdsLoader.AdsLoadedListener {
    var extension: ExoDorisImaDaiExtension? = null
    var adsLoader: AdsLoader? = null
    @JvmField
    var streamManager: StreamManager? = null

    @JvmField
    var currentAdEvent: AdEvent? = null
    @JvmField
    var pendingPlayheadMs = 0L

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // Ids are read before the event is cleared, so the error names the ad that was playing;
        // they are null if no ad had started.
        val adIds = currentAdEvent.toAdIds()
        currentAdEvent = null
        tagAsImaDai(DorisAdEvent.Error(adErrorEvent.error, adIds))
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> {
                currentAdEvent = adEvent
            }

            AdEvent.AdEventType.COMPLETED -> {
                currentAdEvent = null
            }

            else -> {}
        }
    }

    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        streamManager = event.streamManager
        // The listeners are added before init, so events raised during initialisation reach this
        // object.
        streamManager?.also {
            it.addAdEventListener(this)
            it.addAdErrorListener(this)
            it.init()
        }
    }
}
