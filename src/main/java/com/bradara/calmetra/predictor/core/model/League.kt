/*
 * League records that are decoded from JSON through kotlinx.serialization and stored as Room rows.
 * The @SerialName annotations map the API's snake_case keys onto the properties. Room stores the
 * constructor properties as columns, while the two lists declared in the body are filled only by
 * deserialization.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Entity
data class League(
    @PrimaryKey
    @ColumnInfo
    var id: Int = 0,

    @ColumnInfo
    val type: Type?,

    @ColumnInfo
    @SerialName("tracking_category")
    val trackingCategory: String,

    @ColumnInfo
    val name: String,

    @ColumnInfo
    val code: String?,

    @ColumnInfo
    val status: String?,

    @ColumnInfo
    @SerialName("user_id")
    val userId: Int?,

    @ColumnInfo
    @SerialName("users_number")
    val usersNumber: Int?,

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

    @Embedded
    @SerialName("user_leaderboard")
    val userLeaderboard: LeaderboardItem?
) {
    // Kept out of the constructor so they take no part in equals, hashCode, toString and copy
    @Ignore
    @SerialName("leaderboard_short")
    var leaderboardShort: List<LeaderboardItem> = emptyList()

    @Ignore
    @SerialName("playing_members")
    var playingMembers: List<PlayingMember> = emptyList()

    @Serializable
    enum class Type {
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

    /**
     * The abbreviation wins when present: "1.2K" is returned as is. With no abbreviation,
     * usersNumber 1234 gives "1234", and if both are null the result is an empty string.
     */
    fun getTotalUsers(): String = usersNumberAbbr ?: usersNumber?.toString().orEmpty()
}
