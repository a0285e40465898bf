package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.JsonClass

/**
 * A predictor match as MatchJsonAdapter reads it; status holds the wire value of a [Status].
 */
@JsonClass(generateAdapter = true)
data class Match(
    val id: Int,
    val startAt: String,
    val status: String,
    val homeTeamScoreHalfTime: Int,
    val awayTeamScoreHalfTime: Int,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val homeTeam: Team,
    val awayTeam: Team,
    val winnerTeam: Team?,
    val userPrediction: Prediction?,
    val userAwarded: Boolean = false,
) {
    /**
     * The statuses that callers compare [status] with; the wire value is the constant's name.
     */
    enum class Status {
        NOT_STARTED,
        LIVE,
        SUSPENDED,
        FINISHED;

        val value: String
            get() = name
    }
}
