/*
 * Holds a string-to-string name map that Moshi reads from JSON.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticTranslations(
    val name: Map<String, String>
)
