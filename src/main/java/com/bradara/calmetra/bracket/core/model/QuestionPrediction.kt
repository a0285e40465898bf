/*
 * Holds one prediction for a question, stored as a Room row keyed by id and read from JSON where
 * question_id maps to questionId.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Entity
@Serializable
data class QuestionPrediction(
    @ColumnInfo @PrimaryKey val id: Int,
    @ColumnInfo @SerialName("question_id") val questionId: Int,
    @ColumnInfo val points: Int?,
    @ColumnInfo val type: String,
    @ColumnInfo val field: String,
    @ColumnInfo val value: Int
)
