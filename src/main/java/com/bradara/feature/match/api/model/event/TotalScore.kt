package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass

/** The score of the match after an event. */
@JsonClass(generateAdapter = true)
data class TotalScore(
    val away: Int,
    val home: Int,
)
