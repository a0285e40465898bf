/*
 * Bundles a match, its prediction state and the predict and delete callbacks handed to a dialog;
 * matchDay may be null.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct

data class PredictionData(
    val matchDay: MatchDay?,
    val match: MatchWithData,
    val predictionStruct: PredictionStruct,
    val predict: (Int, Int) -> Unit,
    val delete: () -> Unit
)
