/*
 * Holds one league member's owner flag and optional member id, mapped from the is_owner and
 * member_id keys.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueUser(
    @Json(name = "is_owner")
    val isOwner: Boolean,
    @Json(name = "member_id")
    val memberId: Int?,
)
