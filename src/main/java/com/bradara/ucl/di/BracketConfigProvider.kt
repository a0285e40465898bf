/*
 * Loads bracket matches by ID on the IO dispatcher and maps each response to a unit with
 * MatchUnitCompositionMapper. It also picks out the final's ID. The result pairs that ID, or null,
 * with the mapped list in response order.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.match.presentation.bracket.service.BracketConfigData
import com.bradara.feature.match.presentation.bracket.service.IBracketConfig
import com.bradara.feature.match.ui.data.legacy.RoundModeModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides bracket configuration data by loading matches for the given IDs off the main thread
 * and determining which match is the final.
 */
class BracketConfigProvider(
    private val service: MatchService,
    private val mapper: MatchUnitCompositionMapper
) : IBracketConfig {

    override suspend fun loadBracketConfigData(matchIds: List<String>): BracketConfigData =
        withContext(Dispatchers.IO) {
            // An empty ID list returns at once without a service call, with no final and no
            // matches.
            if (matchIds.isEmpty()) return@withContext BracketConfigData(null, emptyList())
            val query = MatchQuery.Builder()
                .apply { this.matchIds = matchIds }
                .build()
            // A null response is treated the same as an empty one.
            val wrappers = service.loadMatches(true, query) ?: emptyList()
            val matches = wrappers.map { mapper.buildUnit(it) }
            // Only the first match whose round mode is FINAL counts; if no match has that mode,
            // finalId stays null.
            val finalId = wrappers.firstOrNull { it.matchData.round?.mode == RoundModeModel.FINAL }?.matchData?.id
            BracketConfigData(finalId, matches)
        }
}
