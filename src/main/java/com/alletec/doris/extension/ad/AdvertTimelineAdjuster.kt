package com.alletec.doris.extension.ad

import com.alletec.doris.common.ad.sdk.AdvertSession

/**
 * Maps between the player's timeline, which holds the ad breaks, and content time, which leaves
 * them out, through the advert session's breaks.
 */
class AdvertTimelineAdjuster(val session: AdvertSession) {
    fun toContentTime(playerTime: Long): Long = session.toContentPosition(playerTime)

    fun toPlayerTime(contentTime: Long): Long = session.toTimelinePosition(contentTime)

    /** A duration on the player's timeline less the breaks' durations within it. */
    fun toContentDuration(playerDuration: Long): Long = session.toContentPosition(playerDuration)
}
