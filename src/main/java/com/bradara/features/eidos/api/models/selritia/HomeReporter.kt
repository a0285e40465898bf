/*
 * Moshi model for the home reporter that maps the lbHomeReporter-prefixed JSON keys onto the id,
 * name and role it overrides from BaseReporter.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeReporter(
    @Json(name = "lbHomeReporterId") override val id: String,
    @Json(name = "lbHomeReporterName") override val name: String,
    @Json(name = "lbHomeReporterRole") override val role: String
) : BaseReporter(id, name, role)
