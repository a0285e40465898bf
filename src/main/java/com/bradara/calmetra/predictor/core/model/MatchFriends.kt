/*
 * Carries a friend count and an optional friend name, which JSON decoding reads from the
 * random_friend_name key.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchFriends(
    @ColumnInfo
    val count: Int,
    @ColumnInfo
    @SerialName("random_friend_name")
    val randomFriendName: String?,
)
