/*
 * Holds title, description and cta text, each a map from Language to string, for Moshi JSON
 * parsing.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoPromptContent(
    val title: Map<Language, String>,
    val description: Map<Language, String>,
    val cta: Map<Language, String>,
)
