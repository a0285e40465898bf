/*
 * Describes one statistic: its JSON "name" read into type, optional translations and averages, and
 * a required float value.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticModel(
    @Json(name = "name") val type: String,

    val translations: StatisticTranslations?,

    val seasonAverage: SeasonAverage?,

    val averagePerMatch: AveragePerMatch?,

    val value: Float,
)
