/*
 * Holds one answer that is both decoded from serialized data and stored as a Room row; questionId
 * is transient, so a decoded answer keeps 0 there until assigned.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Both Images fields embed their columns in this table; the sub_image_ prefix keeps the second
 * set's column names from clashing with the first.
 */
@Entity(primaryKeys = ["id", "question_id"])
@Serializable
data class Answer(
    @ColumnInfo val id: Int,
    @ColumnInfo val place: String?,
    @ColumnInfo val title: String,
    @ColumnInfo val subtitle: String?,
    @ColumnInfo @SerialName("column_value") val columnValue: Int?,
    @Embedded val image: Images?,
    @Embedded(prefix = "sub_image_") @SerialName("sub_image") val subImage: Images?,
    @ColumnInfo val points: Int,
    @ColumnInfo val value: Int,
    @ColumnInfo val field: String
) {
    // Stored locally only; not part of the serialized form
    @ColumnInfo
    @Transient
    var questionId = 0

}
