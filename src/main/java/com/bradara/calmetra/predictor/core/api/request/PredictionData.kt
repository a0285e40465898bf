/*
 * Wraps a list of Prediction entries as one serializable payload.
 */
package com.bradara.calmetra.predictor.core.api.request

import kotlinx.serialization.Serializable

@Serializable
data class PredictionData(
    val predictions: List<Prediction>,
)
