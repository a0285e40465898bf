/*
 * Statistic names per language key, decoded by StatisticTranslationsJsonAdapter.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticTranslations(
    val name: Map<String, String>,
)
