package com.bradara.calmetra.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PredictionTypeWithData(
    @Embedded
    val type: PredictionType,
    @Relation
    val options: List<PredictionOption> = emptyList(),
    @Relation
    val mpp: List<MostPopularPrediction> = emptyList()
) {

    /**
     * True only on an exact, case-sensitive match with player_of_the_match.
     */
    val isPotM : Boolean get() = type.type == PredictionType.TYPE_POTM

}
