/*
 * Room relation that loads one Prediction with every PredictionDataFull whose prediction_id equals
 * its id, then splits them by the primary flag.
 */
package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionWithData(
    @Embedded
    val prediction: Prediction,
    @Relation(parentColumn = "id", entityColumn = "prediction_id")
    val types: List<PredictionDataFull> = emptyList()
) {

    /**
     * Takes the first primary entry, so any further primary entries appear in neither this nor
     * secondaryPredictions.
     */
    val mainPrediction: PredictionDataFull?
        get() = types.firstOrNull { it.data.primary }

    val mainPredictionData: PredictedData?
        get() = mainPrediction?.data?.prediction

    val secondaryPredictions: List<PredictionDataFull>
        get() = types.filter { !it.data.primary }
}
