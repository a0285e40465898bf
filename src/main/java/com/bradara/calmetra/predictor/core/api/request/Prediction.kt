/*
 * Holds one serializable prediction entry with a nullable type label.
 */
package com.bradara.calmetra.predictor.core.api.request

import com.bradara.calmetra.predictor.core.model.PredictedData
import kotlinx.serialization.Serializable

/**
 * An omitted prediction field decodes as null through its default value.
 */
@Serializable
data class Prediction(
    val type: String?,
    val prediction: PredictedData? = null,
)
