/*
 * One ranked score entry: a numeric id, points and position, plus the user's uuid and username,
 * all required.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "id") val id: Int,
    @Json(name = "points") val points: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "username") val username: String
)
