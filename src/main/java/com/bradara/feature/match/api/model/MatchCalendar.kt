/*
 * Holds the list of calendar days read from a JSON object's data array.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchCalendar(
        val data: List<MatchCalendarDay>
)
