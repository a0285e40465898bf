package com.bradara.android.core.history.components

import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * Forwards a match unit click to [callback] with the match id, competition id and season year.
 * The clicked string itself is ignored.
 */
class MatchUnitClickLambda(
    val callback: (String, String, Int?) -> Unit,
    val model: MatchUnitUiModel,
    val caseId: Int
) : (String) -> Unit {
    /**
     * Both branches make the same call, so caseId does not change the result. A null seasonYear is
     * passed through as is.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") s: String) {
        when (caseId) {
            0 -> callback(model.matchId, model.generalInfo.matchCompetitionId, model.generalInfo.seasonYear)
            else -> callback(model.matchId, model.generalInfo.matchCompetitionId, model.generalInfo.seasonYear)
        }
    }
}
