/*
 * Describes a team on a card, read through kotlinx serialization and stored by Room with the
 * embedded image's fields as columns of the same row.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "ref_id" and "name_short" feed refId and nameShort, while Room column names stay
 * the property names.
 */
@Serializable
data class CardTeam(
    @ColumnInfo val id: Int,
    @ColumnInfo @SerialName("ref_id") val refId: String,
    @ColumnInfo val name: String,
    @ColumnInfo @SerialName("name_short") val nameShort: String,
    @Embedded val image: Image
)
