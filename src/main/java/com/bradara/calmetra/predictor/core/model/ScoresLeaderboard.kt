package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's standing in the total scores: points, position and how many users play overall.
 */
@Serializable
data class ScoresLeaderboard(
    val points: Int,
    val position: Int,
    @SerialName("users_overall") val usersOverall: Int
) {
    /** The position as the breakdown shows it. */
    val pos: String get() = position.toString()

    val totalUsers: Int get() = usersOverall
}
