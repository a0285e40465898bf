/*
 * Holds one phase's scoring summary: pick counts, points and status flags. It is decoded from JSON
 * through the serial names and stored as a Room table keyed by id.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties without a SerialName, such as id and points, use their own names as JSON keys.
 */
@Serializable
@Entity
data class PointsPhase(
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @SerialName("bonus_prediction_total_picks")
    @ColumnInfo
    val questionsTotalPicks: Int,

    @SerialName("bonus_prediction_correct_picks")
    @ColumnInfo
    val questionsCorrectPicks: Int,

    @SerialName("is_finished")
    @ColumnInfo
    val isFinished: Boolean,

    @SerialName("to_be_confirmed")
    @ColumnInfo
    val toBeConfirmed: Boolean,

    @SerialName("total_picks")
    @ColumnInfo
    val totalPicks: Int,

    @SerialName("correct_picks")
    @ColumnInfo
    val correctPicks: Int,

    @ColumnInfo
    val points: Int,

    @SerialName("bonus_prediction_points")
    @ColumnInfo
    val questionsPoints: Int,

    @SerialName("bracket_points")
    @ColumnInfo
    val bracketPoints: Int,
) {

    /**
     * Ignore keeps slots out of the table, so each instance starts with an empty list that must be
     * assigned afterwards. Because slots sits outside the constructor, equals, hashCode and copy
     * skip it.
     */
    @Ignore
    var slots: List<PointsSlot> = emptyList()
}
