/*
 * Holds one card's prediction: joker flag, points, perfect-score flag and both predicted scores,
 * serializable with kotlinx and mapped to Room columns.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.ColumnInfo
import kotlinx.serialization.Serializable

/**
 * Only the two scores are nullable vars, so they can be unset or changed after construction.
 */
@Serializable
data class CardPrediction(
    @ColumnInfo val joker: Boolean,
    @ColumnInfo val points: Int,
    @ColumnInfo val hasPerfectScore: Boolean,
    @ColumnInfo var homeTeamScore: Int?,
    @ColumnInfo var awayTeamScore: Int?,
)
