/*
 * Describes one member entry decoded from JSON, mapping snake_case keys to camelCase properties,
 * where refId, prediction and ghUserData may be null.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property carries a Room column annotation, though the class itself is not marked as an
 * entity.
 */
@Serializable
data class PlayingMember(
    @ColumnInfo val id: Int,
    @ColumnInfo @SerialName("ref_id") val refId: Int?,
    @ColumnInfo @SerialName("user_id") val userId: Int,
    @ColumnInfo val status: String,
    @ColumnInfo @SerialName("current_user") val currentUser: Boolean,
    @ColumnInfo val prediction: Prediction?,
    @ColumnInfo @SerialName("gh_user_data") val ghUserData: UserData?,
)
