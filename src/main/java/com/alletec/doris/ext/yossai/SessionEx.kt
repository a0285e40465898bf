/*
 * Turns the session's current advert and current ad break into the ad description records that ad
 * events carry. Each builder returns null when the session, or its current advert (or break, for
 * pod info), is missing. buildAdInfo combines the other three builders' results with the advert's
 * title, description, duration and ad system properties.
 */
package com.alletec.doris.ext.yossai

import com.alletec.doris.entity.AdPosition
import com.alletec.doris.entity.AdProvider
import com.alletec.doris.entity.AdType
import com.alletec.doris.entity.DorisAdEvent
import com.alletec.doris.entity.DorisAdIds
import com.alletec.doris.entity.DorisAdIndexInfo
import com.alletec.doris.entity.DorisAdInfo
import com.alletec.doris.entity.DorisAdPodInfo
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Session
import java.util.Collections

internal fun DorisAdEvent.tagYoSsai() {
    adType = AdType.YO_SSAI
    adProvider = AdProvider.YO_SPACE
}

/**
 * Builds the ad ids from the current advert: its own id, its linear creative's id, and the first
 * universal ad id's value. The universal ad id is null when the creative has none or its list is
 * null or empty.
 */
internal fun Session?.buildAdIds(): DorisAdIds? {
    return this?.getCurrentAdvert()?.run {
        val creative = linear
        val creativeProperties = creative?.universalAdIds
        DorisAdIds(
            adId,
            creative?.creativeId,
            if (creativeProperties != null && creativeProperties.isNotEmpty()) creativeProperties[0].value else null
        )
    }
}

/**
 * Pairs the advert's sequence number with the size of the current break's advert list. For
 * example, the second advert of a three-advert break gives its sequence and 3. The size is -1 when
 * the session has no current break.
 */
internal fun Session?.buildIndexInfo(): DorisAdIndexInfo? {
    return this?.getCurrentAdvert()?.run {
        DorisAdIndexInfo(
            sequence,
            this@buildIndexInfo?.getCurrentAdBreak()?.let { Collections.unmodifiableList(it.adverts).size } ?: -1
        )
    }
}

internal fun Session?.buildAdInfo(): DorisAdInfo? {
    return this?.getCurrentAdvert()?.run {
        val title = getProperty("AdTitle")
        val description = getProperty("Description")
        val system = getProperty("AdSystem")
        // An AdTitle that is missing or empty falls back to the advert's id.
        DorisAdInfo(
            AdType.YO_SSAI,
            AdProvider.YO_SPACE,
            this@buildAdInfo.buildAdIds(),
            title?.value?.takeIf { it.isNotEmpty() } ?: adId,
            description?.value,
            getDuration(),
            null,
            system?.value,
            this@buildAdInfo.buildIndexInfo(),
            this@buildAdInfo.buildPodInfo()
        )
    }
}

/**
 * Describes the current break as its position among the session's linear breaks, matched by start
 * position, plus its placement.
 */
internal fun Session?.buildPodInfo(): DorisAdPodInfo? {
    return this?.getCurrentAdBreak()?.run {
        Collections.unmodifiableList(adverts).size
        val startTime = startPosition
        // This is the position of the first linear break whose start equals this break's start. It is -1
        // when none matches or the session gives no list.
        val breakIndex = this@buildPodInfo?.getBreaks(AdBreak.BreakType.LINEAR)
            ?.indexOfFirst { startTime == it.startPosition } ?: -1
        // The position text is matched exactly and case-sensitively. Any other value, such as
        // "Preroll", gives a null placement.
        val linearPosition = when (position) {
            "preroll" -> AdPosition.PREROLL
            "postroll" -> AdPosition.POSTROLL
            "midroll" -> AdPosition.MIDROLL
            else -> null
        }
        DorisAdPodInfo(
            breakIndex,
            linearPosition
        )
    }
}
