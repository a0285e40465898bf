/*
 * Moshi model for the away reporter that maps the lbAwayReporter-prefixed JSON keys onto the id,
 * name and role it overrides from BaseReporter.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwayReporter(
    @Json(name = "lbAwayReporterId") override val id: String,
    @Json(name = "lbAwayReporterName") override val name: String,
    @Json(name = "lbAwayReporterRole") override val role: String
) : BaseReporter(id, name, role)
