/*
 * Carries the slot-team predictions from a JSON object's "slots_teams" key, which must be present
 * and non-null.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.calmetra.bracket.core.model.SlotPrediction

@JsonClass(generateAdapter = true)
data class SlotPredictions(
    @Json(name = "slots_teams") val slotsTeams: List<SlotPrediction>
)
