/*
 * Pairs a date string with its ScoresItem list; Moshi generates its JSON adapter.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoresGroup(
    @Json(name = "date") val date: String,
    @Json(name = "points") val points: List<ScoresItem>
)
