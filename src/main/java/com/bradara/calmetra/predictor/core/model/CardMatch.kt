/*
 * Holds a match's status, scores, penalty and extra-time flags and two embedded teams, mapped both
 * to Room columns and to JSON. Each of the two prediction fields comes from only one of those
 * sources.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Compact match entity with embedded home and away teams.
 */
@Serializable
data class CardMatch(
    @ColumnInfo val id: Int,
    @ColumnInfo val status: Match.Status?,
    @ColumnInfo @SerialName("has_penalties") val hasPenalties: Boolean = false,
    @ColumnInfo @SerialName("has_extra_time") val hasExtraTime: Boolean = false,
    @ColumnInfo @SerialName("home_team_score") val homeTeamScore: Int,
    @ColumnInfo @SerialName("away_team_score") val awayTeamScore: Int,
    @ColumnInfo @SerialName("home_team_pen_score") val homeTeamPenScore: Int,
    @ColumnInfo @SerialName("away_team_pen_score") val awayTeamPenScore: Int,
    @Embedded @SerialName("home_team") val homeTeam: CardTeam,
    @Embedded @SerialName("away_team") val awayTeam: CardTeam
) {
    /**
     * Room ignores this field, so it stays null when a row is read and is filled only when
     * decoding the "prediction" JSON key.
     */
    @Ignore
    @SerialName("prediction")
    var predictionFull: Prediction? = null

    /**
     * Marked transient, this field is skipped when encoding and decoding JSON, so only Room fills
     * it from embedded columns in the same row.
     */
    @Embedded
    @kotlinx.serialization.Transient
    var prediction: CardPrediction? = null
}
