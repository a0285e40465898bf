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
    adProvider = AdProvider.IMA
}

/**
 * Null when there is no session or no current advert. The third id comes from the first creative
 * property only, and is null when that list is empty.
 */
internal fun Session?.buildAdIds(): DorisAdIds? {
    return this?.t()?.run {
        val creative = q
        val creativeProperties = creative?.e
        DorisAdIds(
            b,
            creative?.b,
            if (creativeProperties != null && creativeProperties.isNotEmpty()) creativeProperties[0].b else null
        )
    }
}

internal fun Session?.buildIndexInfo(): DorisAdIndexInfo? {
    return this?.t()?.run {
        // The second value is the advert count of the session's current break, or -1 when there is
        // no current break.
        DorisAdIndexInfo(
            h,
            this@buildIndexInfo?.s()?.let { Collections.unmodifiableList(it.a).size } ?: -1
        )
    }
}

internal fun Session?.buildAdInfo(): DorisAdInfo? {
    return this?.t()?.run {
        val title = c("AdTitle")
        val description = c("Description")
        val system = c("AdSystem")
        // An AdTitle that is missing or empty falls back to the advert's b.
        DorisAdInfo(
            AdType.YO_SSAI,
            AdProvider.YO_SPACE,
            this@buildAdInfo.buildAdIds(),
            title?.b?.takeIf { it.isNotEmpty() } ?: b,
            description?.b,
            b(),
            null,
            system?.b,
            this@buildAdInfo.buildIndexInfo(),
            this@buildAdInfo.buildPodInfo()
        )
    }
}

internal fun Session?.buildPodInfo(): DorisAdPodInfo? {
    return this?.s()?.run {
        Collections.unmodifiableList(a).size
        val startTime = c
        // This is the position of the first linear break whose c equals this break's c. It is -1
        // when none matches or the session gives no list.
        val breakIndex = this@buildPodInfo?.q(AdBreak.BreakType.LINEAR)
            ?.indexOfFirst { startTime == it.c } ?: -1
        // Any break kind other than these three names maps to null.
        val linearPosition = when (e) {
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
