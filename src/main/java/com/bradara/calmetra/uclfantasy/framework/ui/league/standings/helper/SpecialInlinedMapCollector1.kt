/*
 * Wraps a downstream collector so that each emitted leaderboard list is deduplicated by id before
 * it is passed on.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialInlinedMapCollector1(
    private val collector: FlowCollector<List<LeaderboardBodyItemData>>
) :
    FlowCollector<List<LeaderboardBodyItemData>> {
    // Keeps the first item per id and drops items with an empty id.
    override suspend fun emit(value: List<LeaderboardBodyItemData>) {
        val uniqueValues = mutableSetOf<String>()
        // Set.add returns false for an id already seen, so ids A, B, A leave only the first A and
        // B.
        val distinctItems = value.filter { uniqueValues.add(it.id) }.filter { it.id.isNotEmpty() }
        collector.emit(distinctItems)
    }
}
