/*
 * Holds a per-language share URL, footer HTML and footer video id, each nullable. Moshi's
 * generated adapter reads the footers from the primaryFooter and secondaryFooter keys.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SimulatorFeatureContent(
        val shareUrl: Map<Language, String>?,
        @Json(name = "primaryFooter") val primaryFooterHTML: Map<Language, String>?,
        @Json(name = "secondaryFooter") val secondaryFooterHTML: Map<Language, String>?,
        val footerVideoId: Map<Language, String>?,
)
