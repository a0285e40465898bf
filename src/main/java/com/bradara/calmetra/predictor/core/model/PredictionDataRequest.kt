/*
 * A request entry holds a prediction type plus an optional PredictedData that defaults to null.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionDataRequest(val type: String, val prediction: PredictedData? = null)
