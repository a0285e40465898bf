/*
 * Converts an IMA AdEvent's ad and pod data into Doris ad models, returning null whenever the
 * event, its ad or its pod info is absent.
 */
package com.alletec.doris.ext.imacsai

import androidx.annotation.MainThread
import com.alletec.doris.entity.AdPosition
import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisAdIds
import com.alletec.doris.entity.DorisAdIndexInfo
import com.alletec.doris.entity.DorisAdInfo
import com.alletec.doris.entity.DorisAdPodInfo
import com.google.ads.interactivemedia.v3.api.AdEvent

@MainThread
internal fun DorisAdEvent.AdIdsEvent.applyImaCsaiType() {
    // Overwrites whatever type and provider the event held with the IMA client-side pair.
    this.adType = AdType.IMA_CSAI
    this.adProvider =  AdProvider.IMA
}

@MainThread
internal fun AdEvent?.toAdIds(): DorisAdIds? {

    return this?.ad?.run {
        // Only the first universal ad id is kept, and its value goes into DorisAdIds.
        DorisAdIds(adId, creativeId, universalAdIds?.firstOrNull()?.adIdValue)
    }
}

@MainThread
internal fun AdEvent?.toAdIndexInfo(): DorisAdIndexInfo? {

    return this?.ad?.adPodInfo?.run {
        DorisAdIndexInfo(adPosition, totalAds)
    }
}

@MainThread
internal fun AdEvent.toAdInfo(adType: AdType, adProvider: AdProvider): DorisAdInfo? {

    val ad = this.ad
    // Returns null when the event has no ad. The id, index and pod helpers called inside read the
    // ad from the event again, not from this local.
    return ad?.run {
        DorisAdInfo(
            adType = adType,
            adProvider = adProvider,
            adIds = toAdIds(),
            title = title,
            description = description,
            // Seconds to milliseconds; -1 when the duration is not positive
            durationMs = if (duration > 0) Math.round(duration * 1000) else -1L,
            adUniversalIdRegistry = universalAdIds?.firstOrNull()?.adIdRegistry,
            adSystem = adSystem,
            adIndexInfo = toAdIndexInfo(),
            podInfo = toAdPodInfo()
        )
    }
}

@MainThread
internal fun AdEvent.toAdPodInfo(): DorisAdPodInfo? {

    return this.ad?.adPodInfo?.run {

        // podIndex -1 maps to POSTROLL, 0 maps to PREROLL, and any other value, such as 2, maps to
        // MIDROLL.
        val adPosition = when {
            this.podIndex == -1 -> AdPosition.POSTROLL
            this.podIndex == 0 -> AdPosition.PREROLL
            else -> AdPosition.MIDROLL
        }

        DorisAdPodInfo(podIndex, adPosition)
    }
}
