/*
 * Holds one user's profile and level data, mapped both to JSON through kotlinx serialization and
 * to Room columns.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties marked with SerialName use snake_case JSON keys; the others use their property names.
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
