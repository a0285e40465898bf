/*
 * Decodes a league member's owner flag and member id from snake_case JSON keys; member_id may be
 * null.
 */
package com.bradara.calmetra.bracket.core.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueUser(
    @SerialName(value = "is_owner")
    val isOwner: Boolean,
    @SerialName(value = "member_id")
    val memberId: Int?,
)
