/*
 * JSON request body that names a competition, with an optional season year and host city.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlviRoCreationBody(
    val competitionId: String,
    val seasonYear: String?,
    val hostCityId: String?,
)
