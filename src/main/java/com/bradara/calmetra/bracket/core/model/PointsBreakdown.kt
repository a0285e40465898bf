/*
 * Holds a user's bracket scoring summary, decoded from JSON by the snake_case serial names and
 * stored as one Room row per user. The nested bonus object is flattened into this row's columns,
 * while phases travel only in JSON and are never persisted.
 */
package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Several property names differ from their JSON keys; for example, questionsPoints reads
 * bonus_prediction_points. Renaming a property changes its Room column but not its JSON key,
 * because the key comes from the serial name.
 */
@Serializable
@Entity
data class PointsBreakdown(
    @SerialName("unfinished_slots")
    @ColumnInfo
    val unfinishedSlots: Int,

    @SerialName("total_picks")
    @ColumnInfo
    val totalPicks: Int,

    @SerialName("correct_picks")
    @ColumnInfo
    val correctPicks: Int,

    @SerialName("available_count")
    @ColumnInfo
    val availableCount: Int,

    @SerialName("left_to_confirm")
    @ColumnInfo
    val leftToConfirm: Int,

    @SerialName("percentage_correct_picks")
    @ColumnInfo
    val percentageCorrectPicks: Int,

    @SerialName("percentage_top_of_players")
    @ColumnInfo
    val percentageTopOfPlayers: Int,

    @SerialName("points")
    @ColumnInfo
    val points: Int?,

    @SerialName("bonus_points")
    @Embedded
    val bonusPoints: PointsBonus?,

    @SerialName("bonus_prediction_points")
    @ColumnInfo
    val questionsPoints: Int?,

    @SerialName("bracket_points")
    @ColumnInfo
    val bracketPoints: Int?,

    @SerialName("bonus_prediction_total_picks")
    @ColumnInfo
    val questionsTotalPicks: Int,

    @SerialName("bonus_prediction_correct_picks")
    @ColumnInfo
    val questionsCorrectPicks: Int,
) {
    /**
     * Serialization skips userId, so every decoded instance starts at 0. Assign it before
     * inserting, or all rows will share primary key 0.
     */
    @PrimaryKey
    @ColumnInfo
    @Transient
    var userId: Int = 0

    // Declared in the body so it stays out of equals, hashCode and copy
    @SerialName("phases")
    @Ignore
    var phases: List<PointsPhase> = emptyList()
}
