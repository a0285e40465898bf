package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.PredictionStruct

/**
 * predict accepts null as well as an Int; noneOption may also be null.
 */
data class SecondaryPredictionData(
    val match: MatchWithData,
    val data: PredictionStruct,
    val hasJoker: Boolean,
    val noneOption: String?,
    val predict: (Int?) -> Unit
)
