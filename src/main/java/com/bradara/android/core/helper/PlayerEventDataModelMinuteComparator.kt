/*
 * Orders player events by minute and then by stoppage time, so an event at 45+1 sorts before one
 * at 45+2.
 */
package com.bradara.android.core.helper

import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModel

object PlayerEventDataModelMinuteComparator : Comparator<Any?> {
    override fun compare(eventDataModel1: Any?, eventDataModel2: Any?): Int {
        // Both arguments must be PlayerEventDataModel or null, otherwise the cast throws
        // ClassCastException. A null event or a missing minute or injury time counts as 0, so it
        // sorts among the earliest events.
        val eventDataModelNew1 = eventDataModel1 as PlayerEventDataModel?
        val eventDataModelNew2 = eventDataModel2 as PlayerEventDataModel?
        val firstElementMinute: Int = eventDataModelNew1?.minute ?: 0
        val secondElementMinute: Int = eventDataModelNew2?.minute ?: 0
        val diff: Int =
            firstElementMinute.minus(secondElementMinute)
        return if (diff == 0) {
            val firstStoppageTime: Int = eventDataModelNew1?.injuryTime ?: 0
            val secondStoppageTime: Int = eventDataModelNew2?.injuryTime ?: 0
            firstStoppageTime.minus(secondStoppageTime)
        } else {
            diff
        }
    }
}
