/*
 * Maps each emitted row list to the row whose id equals the pager's userGuid, or to null when no
 * row matches.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialInlinedMapCollector2(
    private val collector: FlowCollector<LeaderboardBodyItemData?>,
    private val pager: LeaderBoardPager,
): FlowCollector<List<LeaderboardBodyItemData>> {
    override suspend fun emit(value: List<LeaderboardBodyItemData>) {
        // userGuid is read again on every emit.
        collector.emit(value.firstOrNull { it.id == pager.userGuid })
    }
}
