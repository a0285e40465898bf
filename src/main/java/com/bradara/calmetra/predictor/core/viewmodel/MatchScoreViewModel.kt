/*
 * Fetches score points for one match and upserts them, plus the summary, into Room. An error
 * response is dropped with no report, so the database keeps its previous rows.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel

import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB

class MatchScoreViewModel : ViewModel() {

    suspend fun request(
        db: DB,
        api: API,
        matchId: Int,
    ) {
        val resource = api.matchScores(matchId)
        when (resource) {
            is Resource.Error -> {
            }
            is Resource.Success -> {
                resource.data?.points?.let { itMatchScore ->
                    db.matchScores().upsert(itMatchScore)
                }
                resource.data?.summary?.let { itSummary ->
                    resource.data.points.firstOrNull()?.let { itSummary.matchId = it.matchId }
                    db.matchScoresSummary().upsert(itSummary)
                }
            }
        }
    }
}
