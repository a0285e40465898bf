/*
 * Loads a PredictionType with the options and most popular predictions whose prediction_type_id
 * equals its id key.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionTypeWithData(
    @Embedded
    val type: PredictionType,
    @Relation(parentColumn = "id", entityColumn = "prediction_type_id")
    val options: List<PredictionOption> = emptyList(),
    @Relation(parentColumn = "id", entityColumn = "prediction_type_id")
    val mpp: List<MostPopularPrediction> = emptyList()
) {

    /**
     * Compares the type key, not the display name.
     */
    val isPotM : Boolean get() = type.type == PredictionType.TYPE_POTM

}
