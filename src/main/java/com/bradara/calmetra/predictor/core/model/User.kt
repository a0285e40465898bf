package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The game's user as the session and leaderboard rows embed it.
 */
@Serializable
data class User(
    @ColumnInfo val id: Int,
    @SerialName("ref_id") @ColumnInfo val refId: String,
    @ColumnInfo val username: String? = null,
    @SerialName("fav_team_id") @ColumnInfo val favTeamId: Int? = null,
    @SerialName("country_code") @ColumnInfo val countryCode: Int? = null,
    @SerialName("has_league_friends") @ColumnInfo val hasLeagueFriends: Boolean? = null
)
