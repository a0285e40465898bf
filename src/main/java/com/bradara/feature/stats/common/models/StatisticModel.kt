/*
 * Moshi model for one raw statistic. The JSON key "name" fills type, which stays a raw string
 * until it is matched against Type.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticModel(@Json(name = "name") val type: String,
                          val translations: StatisticTranslations?,
                          val seasonAverage: SeasonAverage?,
                          val averagePerMatch: AveragePerMatch?,
                          val value: Float)
