/*
 * Emits a single list of comparison players for a set of competitions. The list comes from the
 * cache entry under the joined competition key when it has a non-null freshPayload, and is
 * otherwise loaded on the IO dispatcher.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun StatsComparisonRepository.playersForCompetitionsFlow(competitionIds: Set<String>): Flow<List<StatsComparisonPlayerDataModel>> =
    flow {
        ((localDataSource.teamStats[StatsComparisonLocalDataSource.joinSet(competitionIds)] as? StatsComparisonLocalDataSource.StoredData<*>)
            ?.freshPayload?.let { cached -> cached as List<*> }?.filterIsInstance<StatsComparisonPlayerDataModel>()
            ?: withContext(Dispatchers.IO) {
                // This load caches its result when the result is non-empty, so later collections
                // can reuse it.
                playersForCompetitionsResult(competitionIds)
            })
            .also { emit(it) }
    }
