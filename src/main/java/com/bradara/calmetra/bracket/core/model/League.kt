package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a League, stored locally and decoded from the API.
 */
@Entity
@Serializable
data class League(
    /** The unique identifier for the league. */
    @ColumnInfo
    @PrimaryKey
    var id: Int,

    /** The type of the league. See [Type] for acceptable values. */
    @ColumnInfo
    val type: Type?,

    /** The tracking category of the league. */
    @ColumnInfo
    @SerialName("tracking_category")
    val trackingCategory: String,

    /** The name of the league. */
    @ColumnInfo
    val name: String,

    /** The code of the league. */
    @ColumnInfo
    val code: String?,

    @ColumnInfo
    val status: String?,

    /** The id of the user. */
    @ColumnInfo
    @SerialName("user_id")
    val userId: Int?,

    /** The number of users joined in the league. */
    @ColumnInfo
    @SerialName("users_number")
    val usersNumber: Int?,

    /** The abbreviated string of users joined in the league. */
    @ColumnInfo
    @SerialName("users_number_abbr")
    val usersNumberAbbr: String?,

    @ColumnInfo
    @SerialName("waiting_rejoin_number")
    val waitingRejoinNumber: Int?,

    @ColumnInfo
    @SerialName("medium_icon")
    val mediumIcon: String?,

    @ColumnInfo
    @SerialName("small_icon")
    val smallIcon: String?,

    /** The leaderboard item data of the requesting user. */
    @Embedded(prefix = "user_leaderboard_")
    @SerialName("user_leaderboard")
    val userLeaderboard: LeaderboardItem?,
) {
    @Ignore
    @SerialName("leaderboard_short")
    var leaderboardShort: List<LeaderboardItem> = listOf()

    /**
     * Like leaderboardShort, this is never stored locally, so it is empty after a database read
     * and only set from the API.
     */
    @Ignore
    @SerialName("playing_members")
    var playingMembers: List<PlayingMember> = listOf()

    /** League type returned by the API. */
    @Serializable
    enum class Type {
        // The API string differs from the constant name; decoding depends on these SerialName
        // values, not on the enum names.
        @SerialName("rank")
        GLOBAL,

        @SerialName("public_team_league")
        CLUB,

        @SerialName("public_country_league")
        COUNTRY,

        @SerialName("private_league")
        PRIVATE,

        @SerialName("tenant_season_competition")
        CUSTOM
    }

    /** The abbreviated number of users if present, otherwise the raw number. */
    val totalUsers: String
        get() = usersNumberAbbr ?: usersNumber?.toString() ?: ""
}
