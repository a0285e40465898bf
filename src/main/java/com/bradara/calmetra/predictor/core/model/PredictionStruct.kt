/*
 * Pairs a prediction type and its data with a full prediction, which may be null.
 */
package com.bradara.calmetra.predictor.core.model

data class PredictionStruct(
    val type: PredictionTypeWithData,
    val prediction: PredictionDataFull?
)
