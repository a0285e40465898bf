/*
 * Describes a user record that is decoded from JSON with snake_case field names and also stored as
 * a Room table keyed by id.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Embedded objects are flattened into this table's own columns instead of separate tables;
 * ghUserData is required, while seasonLeaderboard may be null.
 */
@Serializable
@Entity
data class H2HUser(
    @PrimaryKey @ColumnInfo() val id: Int,
    @SerialName("ref_id") @ColumnInfo() val refId: String,
    @SerialName("fav_team_id") @ColumnInfo() val favTeamId: Int?,
    @SerialName("country_code") @ColumnInfo() val countryCode: Int?,
    @SerialName("season_leaderboard") @Embedded val seasonLeaderboard: SeasonLeaderboard?,
    @SerialName("gh_user_data") @Embedded val ghUserData: UserData
)
