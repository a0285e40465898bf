package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The gaming-hub profile of a user (name, level and avatar), embedded in leaderboard rows and H2H
 * users.
 */
@Serializable
data class UserData(
    @ColumnInfo val id: Int,
    @SerialName("ref_id") @ColumnInfo val refId: String?,
    @ColumnInfo val username: String?,
    @ColumnInfo val level: String,
    @SerialName("level_name") @ColumnInfo val levelName: String,
    @SerialName("level_color") @ColumnInfo val levelColor: String,
    @SerialName("avatar_url") @ColumnInfo val avatarUrl: String?
)
