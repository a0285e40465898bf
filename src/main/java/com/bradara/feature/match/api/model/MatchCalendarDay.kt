/*
 * Pairs a calendar date with the number of matches on it.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MatchCalendarDay(
        val date: Date,
        val numberOfMatches: Int
)
