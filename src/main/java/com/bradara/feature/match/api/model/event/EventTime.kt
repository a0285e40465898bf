/*
 * Holds an event's clock reading: a required minute, plus an optional injury minute and second.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTime(
    val minute: Int,
    val injuryMinute: Int?,
    val second: Int?
) {
    // Properties are listed in JSON field order rather than constructor order.
    override fun toString(): String =
        "EventTime(injuryMinute=$injuryMinute, minute=$minute, second=$second)"

    /**
     * Hashes injuryMinute, then minute, then second. For null, 45, null the steps give 0, then 45,
     * then 45*31 = 1395.
     */
    override fun hashCode(): Int {
        var result = injuryMinute?.hashCode() ?: 0
        result = result * 31 + minute.hashCode()
        result = result * 31 + (second?.hashCode() ?: 0)
        return result
    }
}
