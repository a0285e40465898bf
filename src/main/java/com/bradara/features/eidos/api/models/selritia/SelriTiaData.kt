/*
 * Groups three nullable reporter lists; @Json maps each property to an "lb"-prefixed wire key.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaData(
    @Json(name = "lbHomeReporters") val homeReporters: List<HomeReporter>?,
    @Json(name = "lbAwayReporters") val awayReporters: List<AwayReporter>?,
    @Json(name = "lbNeutralReporters") val neutralReporters: List<NeutralReporter>?
)
