/*
 * Holds an optional season average value and its minute frequency.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonAverage(val minuteFrequency: String?,
                         val value: String?)
