/*
 * Moshi model that maps the lbNeutralReporter-prefixed JSON keys onto id, name and role, which it
 * overrides and also passes up to BaseReporter.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NeutralReporter(
    @Json(name = "lbNeutralReporterId")
    override val id: String,
    @Json(name = "lbNeutralReporterName")
    override val name: String,
    @Json(name = "lbNeutralReporterRole")
    override val role: String
) : BaseReporter(id, name, role)
