package com.bradara.calmetra.predictor.core.screens.dialogs

import com.bradara.calmetra.predictor.core.model.Team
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
) {
    /** The teams to pick from, home first; their index is the value predicted. */
    val teams: List<Team> get() = listOfNotNull(match.homeTeam, match.awayTeam)
}
