/*
 * Holds a match's id, its be_played flag (defaulting to true) and its start time, which is decoded
 * from JSON with the RFC 3339 serializer and embedded as Room columns in Card.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import com.bradara.calmetra.bracket.core.api.serializers.Rfc3339DateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class CardData(
    @ColumnInfo
    val id: Int = 0,
    @ColumnInfo
    @SerialName(value = "be_played")
    val bePlayed: Boolean = true,
    @ColumnInfo
    @SerialName(value = "start_date")
    @Serializable(with = Rfc3339DateSerializer::class)
    val startDate: Long
)
