/*
 * One playing member's record, read from serialized data with snake_case keys and kept as Room
 * columns.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * refId and ghUserData may be null, and only id and status keep their Kotlin names when
 * serialized.
 */
@Serializable
data class PlayingMember(
    @ColumnInfo
    val id: Int,

    @SerialName("ref_id")
    @ColumnInfo
    val refId: Int?,

    @SerialName("user_id")
    @ColumnInfo
    val userId: Int,

    @ColumnInfo
    val status: String,

    @SerialName("current_user")
    @ColumnInfo
    val currentUser: Boolean,

    @SerialName("gh_user_data")
    @ColumnInfo
    val ghUserData: UserData?,
)
