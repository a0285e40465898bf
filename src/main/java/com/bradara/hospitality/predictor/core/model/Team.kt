/*
 * Holds one team's id, full and short names, and two picture strings, mapping each property to its
 * snake_case JSON key.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "name_short") val nameShort: String,
    @Json(name = "shirt_picture") val shirtPicture: String,
    @Json(name = "picture_path") val picturePath: String,
)
