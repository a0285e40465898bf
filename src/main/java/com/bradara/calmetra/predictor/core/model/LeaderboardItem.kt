/*
 * Holds one leaderboard row, used both as a kotlinx.serialization model decoded from snake_case
 * JSON keys and as a Room table row. The embedded user and optional gh_user_data objects are
 * flattened into this row's columns. The display getters prefer the server-formatted strings and
 * fall back to the raw numbers.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Entity
@Serializable
data class LeaderboardItem(

    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @ColumnInfo
    var position: Int? = null,

    @ColumnInfo
    @SerialName("position_formatted")
    var positionFormatted: String? = null,

    @ColumnInfo
    val status: Status?,

    @ColumnInfo
    var points: Int? = null,

    @ColumnInfo
    @SerialName("points_formatted")
    var pointsFormatted: String? = null,

    @SerialName("position_difference")
    @ColumnInfo
    var positionDifference: Int?,

    @ColumnInfo
    @SerialName("has_played")
    var hasPlayed: Boolean = true,

    @ColumnInfo
    @SerialName("playing_status")
    var playingStatus: PlayingStatus? = null,

    @ColumnInfo
    @SerialName("group_owner")
    val groupOwner: Boolean?,

    @ColumnInfo
    @SerialName("current_user")
    val currentUser: Boolean?,

    @Embedded
    val user: User,

    @Embedded
    @SerialName("gh_user_data")
    val ghUserData: UserData?
) {
    @ColumnInfo
    @Transient
    var leagueId: Int = -1

    /**
     * Given positionFormatted null and position 3, this yields "3"; if both are null, it is null.
     */
    val pos: String?
        get() = positionFormatted ?: position?.toString()

    val pts: String?
        get() = pointsFormatted ?: points?.toString()

    /**
     * A null currentUser counts as not self.
     */
    val isSelf: Boolean
        get() = currentUser == true

    enum class Status {
        ACTIVE
    }

    enum class PlayingStatus {
        NOT_PLAYED,
        NOT_PLAYING
    }
}
