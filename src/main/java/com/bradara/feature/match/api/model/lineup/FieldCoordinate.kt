package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonClass

/** Where a player of a line-up stands on the pitch. */
@JsonClass(generateAdapter = true)
data class FieldCoordinate(
    val x: Int,
    val y: Int,
)
