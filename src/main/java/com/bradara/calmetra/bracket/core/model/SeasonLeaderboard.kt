package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's standing in the season leaderboard, stored as a single season_leaderboard row.
 * position, points and bracketUpdatedAt stay null until the user has a ranked bracket.
 */
@Serializable
@Entity(tableName = "season_leaderboard")
data class SeasonLeaderboard(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "position")
    val position: Int?,

    @ColumnInfo(name = "points")
    val points: Int?,

    @SerialName("correct_picks")
    @ColumnInfo(name = "correct_picks")
    val correctPicks: Int,

    @SerialName("bracket_updated_at")
    @ColumnInfo(name = "bracket_updated_at")
    val bracketUpdatedAt: Int?,

    @SerialName("predicted_too_late_on")
    @Embedded(prefix = "too_late_")
    val predictedTooLateOn: PredictedTooLateOn,

    @ColumnInfo(name = "hash")
    val hash: String,
)
