/*
 * Describes one leaderboard row that is both a Room entity and a kotlinx-serialization model, so
 * the same object is serialized and stored as a table row. The user and its data fields are
 * flattened into that row through Embedded, and the getters below derive display text from the
 * stored values.
 */
package com.bradara.calmetra.bracket.core.model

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
    @ColumnInfo @PrimaryKey val id: Int,
    @ColumnInfo @SerialName("position") var position: Int? = null,
    @ColumnInfo @SerialName("position_formatted") var positionFormatted: String? = null,
    @ColumnInfo val status: Status?,
    @ColumnInfo @SerialName("points") var points: Int? = null,
    @ColumnInfo @SerialName("points_formatted") var pointsFormatted: String? = null,
    @ColumnInfo @SerialName("position_difference") var positionDifference: Int?,
    @ColumnInfo @SerialName("has_played") var hasPlayed: Boolean = true,
    @ColumnInfo @SerialName("playing_status") var playingStatus: PlayingStatus? = null,
    @ColumnInfo @SerialName("group_owner") val groupOwner: Boolean?,
    @ColumnInfo @SerialName("current_user") val currentUser: Boolean?,
    @Embedded val user: User,
    @Embedded @SerialName("gh_user_data") val ghUserData: UserData?
) {
    // Stored locally only; not part of the serialized form
    @Transient
    @ColumnInfo
    var leagueId: Int = -1
    /**
     * Prefers the preformatted text: a null positionFormatted with position 3 gives "3", and both
     * null gives null.
     */
    val pos get() = positionFormatted ?: position?.toString()
    val pts get() = pointsFormatted ?: points?.toString()
    /**
     * A null currentUser counts as not self.
     */
    val isSelf get() = currentUser == true

    /**
     * Without SerialName, kotlinx serializes these constants by name, so renaming one changes the
     * matching serialized value.
     */
    enum class Status {
        ACTIVE,
        SUSPENDED
    }

    enum class PlayingStatus{
        PLAYING,
        NOT_PLAYED,
        NOT_PLAYING;
    }
}
