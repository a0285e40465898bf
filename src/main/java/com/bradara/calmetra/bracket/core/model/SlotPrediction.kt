/*
 * Three required integers keyed in JSON as id, team_id and standing; Moshi resolves
 * SlotPredictionJsonAdapter for it.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotPrediction(
    @Json(name="id") val id: Int,
    @Json(name="team_id") val teamId: Int,
    @Json(name="standing") val standing: Int
)
