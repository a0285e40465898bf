package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Minimal league representation used in leaderboard API responses.
 */
@Serializable
data class LeaderboardLeague(
    val name: String,
    val code: String?,
    val type: League.Type?,
    @SerialName("tracking_category")
    val trackingCategory: String,
    @SerialName("users_number")
    val usersNumber: Int?,
    @SerialName("users_number_abbr")
    val usersNumberAbbr: String?
) {
    /** Convert this DTO into a [League] model instance; what the response does not carry is left null. */
    fun toLeague() = League(
        name = name,
        code = code,
        type = type,
        trackingCategory = trackingCategory,
        usersNumber = usersNumber,
        usersNumberAbbr = usersNumberAbbr,
        status = null,
        userId = null,
        waitingRejoinNumber = null,
        mediumIcon = null,
        smallIcon = null,
        userLeaderboard = null,
    )
}
