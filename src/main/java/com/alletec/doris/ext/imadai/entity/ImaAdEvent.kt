package com.alletec.doris.ext.imadai.entity

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * An IMA ad event of the given type for the ad of an earlier event: the DAI extension hands the
 * current ad to its wrapper again as PAUSED or RESUMED. The ad and its data are the earlier
 * event's: no ad and empty data without one.
 */
class ImaAdEvent(
    private val eventType: AdEvent.AdEventType,
    private val adEvent: AdEvent?
) : AdEvent {

    override fun getType(): AdEvent.AdEventType = eventType

    override fun getAd(): Ad? = adEvent?.ad

    override fun getAdData(): Map<String, String> = adEvent?.adData ?: emptyMap()
}
