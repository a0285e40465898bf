/*
 * A request wrapper holds a required list of PredictionDataRequest entries under predictions.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionDataRequestStruct(val predictions: List<PredictionDataRequest>)
