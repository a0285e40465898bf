package com.bradara.calmetra.bracket.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bonus part of a points breakdown; only points may be null. Stored inside the breakdown row
 * as the bonus_* columns.
 */
@Serializable
data class PointsBonus(
    @SerialName("total_picks")
    @ColumnInfo(name = "bonus_total_picks")
    val totalPicks: Int,

    @SerialName("is_finished")
    @ColumnInfo(name = "bonus_is_finished")
    val isFinished: Boolean,

    @SerialName("is_in_progress")
    @ColumnInfo(name = "bonus_is_in_progress")
    val isInProgress: Boolean,

    @SerialName("to_be_confirmed")
    @ColumnInfo(name = "bonus_to_be_confirmed")
    val toBeConfirmed: Boolean,

    @SerialName("correct_picks")
    @ColumnInfo(name = "bonus_correct_picks")
    val correctPicks: Int,

    @SerialName("points")
    @ColumnInfo(name = "bonus_points")
    val points: Int?,
)
