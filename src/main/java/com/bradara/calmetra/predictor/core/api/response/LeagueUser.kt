/*
 * Holds one user's league membership as read from JSON: an ownership flag and a nullable member
 * id.
 */
package com.bradara.calmetra.predictor.core.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key member_id may be null, but is_owner must be a boolean.
 */
@Serializable
data class LeagueUser(
    @SerialName("is_owner")
    val isOwner: Boolean,
    @SerialName("member_id")
    val memberId: Int?
)
