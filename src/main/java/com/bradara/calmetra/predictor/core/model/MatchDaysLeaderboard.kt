/*
 * Holds one match day's leaderboard entry. kotlinx.serialization decodes it from JSON, and Room
 * stores it as a table row keyed by id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is_md_live fills isLive, and points and pointsFormatted accept null from the
 * payload.
 */
@Serializable
@Entity
data class MatchDaysLeaderboard(
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @SerialName("is_md_live")
    @ColumnInfo
    val isLive: Boolean,

    @SerialName("points")
    @ColumnInfo
    val points: Int?,

    @SerialName("points_formatted")
    @ColumnInfo
    val pointsFormatted: String?,
)
