/*
 * Turns a flow of row lists into a flow of the row whose id matches the pager's userGuid,
 * collecting the source only when it is itself collected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialInlinedMapFlow(
    private val source: Flow<List<LeaderboardBodyItemData>>,
    private val pager: LeaderBoardPager,
): Flow<LeaderboardBodyItemData?> {
    override suspend fun collect(collector: FlowCollector<LeaderboardBodyItemData?>) {
        source.collect { value ->
            val selfRank = value.firstOrNull { it.id == pager.userGuid }
            // Null is still emitted when no row matches, so downstream gets one value per list.
            collector.emit(selfRank)
        }
    }
}
