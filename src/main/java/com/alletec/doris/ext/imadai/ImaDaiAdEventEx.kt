/*
 * Converts IMA ad events into player-neutral types, and tags events with the IMA DAI ad type and
 * IMA provider.
 */
package com.alletec.doris.ext.imadai

import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisAdIds
import com.alletec.doris.entity.DorisAdIndexInfo
import com.google.ads.interactivemedia.v3.api.AdEvent

internal fun tagAsImaDai(adEvent: DorisAdEvent) {
    adEvent.adType = AdType.IMA_DAI
    adEvent.adProvider = AdProvider.IMA
}


fun AdEvent?.toAdIds(): DorisAdIds? {
    return this?.ad?.let {
        // The third id is the first universal ad id value; it is null when that list is null or
        // empty.
        DorisAdIds(it.adId, it.creativeId, it.universalAdIds?.firstOrNull()?.adIdValue)
    }
}

fun AdEvent.toAdIndexInfo(): DorisAdIndexInfo? {
    // Null when the event has no ad or no pod info.
    return ad?.adPodInfo?.let {
        DorisAdIndexInfo(adPosition = it.adPosition, totalAds = it.totalAds)
    }
}
