/*
 * Holds a season average value and its minute frequency as nullable strings.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonAverage(
    val minuteFrequency: String?,

    val value: String?,
)
