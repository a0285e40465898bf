package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The formatted fields and currentUser have defaults, so JSON lacking those keys still decodes.
 * currentUser can still arrive as an explicit null.
 */
@Serializable
data class SeasonLeaderboard(
    @ColumnInfo val id: Int,
    @ColumnInfo val position: Int?,
    @SerialName("position_formatted")
    @ColumnInfo var positionFormatted: String? = null,
    @ColumnInfo val points: Int?,
    @SerialName("points_formatted")
    @ColumnInfo var pointsFormatted: String? = null,
    @SerialName("position_difference")
    @ColumnInfo val positionDifference: Int,
    @SerialName("has_played")
    @ColumnInfo val hasPlayed: Boolean,
    @SerialName("playing_status")
    @ColumnInfo val playingStatus: String,
    @SerialName("current_user")
    @ColumnInfo val currentUser: Boolean? = false,
)

/**
 * The season points as shown: the server's formatted text, else the number, else "0".
 */
val SeasonLeaderboard?.pts: String
    get() = this?.pointsFormatted ?: this?.points?.toString() ?: "0"

/**
 * Whether the user has played this season; no leaderboard means not yet.
 */
fun isPlayed(leaderboard: SeasonLeaderboard?): Boolean = leaderboard?.hasPlayed == true
