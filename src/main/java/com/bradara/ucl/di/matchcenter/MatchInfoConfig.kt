package com.bradara.ucl.di.matchcenter

import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import kotlinx.coroutines.flow.Flow

/**
 * The match info screen's data: a first load, then the live updates of the polled match. A null
 * value is a match that could not be had.
 */
interface MatchInfoConfig {
    suspend fun loadMatchInfo(position: Int, matchId: String): Flow<MatchInfoComponentData?>

    suspend fun subscribeMatchUpdates(position: Int, matchId: String): Flow<MatchInfoComponentData?>
}
