/*
 * Loads a stored prediction with the team and player whose id equals its prediction_value column,
 * so one value can resolve to either entity.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

public data class PredictionDataFull(
    @Embedded
    val data: PredictionData,

    @Relation(parentColumn = "prediction_value", entityColumn = "id")
    val team: Team?,

    @Relation(parentColumn = "prediction_value", entityColumn = "id")
    val player: Player?
) {
    /**
     * True only for this exact type string.
     */
    fun isPotM(): Boolean = data.type == "player_of_the_match"

    /**
     * Team name wins when both match; null when neither does.
     */
    fun getLabel(): String? = team?.name ?: player?.shortName
}

/**
 * The value this prediction holds, or EMPTY's when there is none yet.
 */
fun PredictionDataFull?.getValue(): Int = this?.data?.prediction?.value ?: PredictionData.DataValue.EMPTY.value
