/*
 * Decodes a league entry from a leaderboard response and converts it into the League model through
 * toLeague.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires name and tracking category; the other fields may be null.
 */
@Serializable
data class LeaderboardLeague(
    val name: String,
    val code: String?,
    val type: League.Type?,
    @SerialName(value = "tracking_category")
    val trackingCategory: String,
    @SerialName(value = "users_number")
    val usersNumber: Int?,
    @SerialName(value = "users_number_abbr")
    val usersNumberAbbr: String?,
) {
    fun toLeague(): League {
        // Arguments are positional and must follow League's constructor order; 0 and the nulls
        // fill what this response lacks.
        return League(
            0,
            type,
            trackingCategory,
            name,
            code,
            null,
            null,
            usersNumber,
            usersNumberAbbr,
            null,
            null,
            null,
            null
        )
    }
}
