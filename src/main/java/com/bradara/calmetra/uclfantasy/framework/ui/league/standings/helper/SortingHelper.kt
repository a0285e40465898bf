/*
 * Reorders leaderboard rows by the column a toggleable header points to, in that header's
 * direction. sortBy keeps only the LeaderboardItem rows and works on the default dispatcher. It
 * reads the first row's value in that column to choose booster-state or numeric ordering.
 * Booster-state ordering follows the fixed BOOSTER_SORTING_STATE_ORDER list through the two
 * helpers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.BOOSTER_SORTING_STATE_ORDER
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.SortingUnit
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SortingHelper {

    /**
     * Rows lacking the column, holding a non-booster value or a state missing from
     * BOOSTER_SORTING_STATE_ORDER are dropped, since only listed states are looked up.
     */
    internal fun applyBoosterSorting(
        items: List<LeaderboardBodyItemData.LeaderboardItem>,
        sortingHeaderId: String
    ): List<LeaderboardBodyItemData.LeaderboardItem> {
        // Items are grouped by booster state, keeping their order within each state.
        val itemMap = items.groupBy { item ->
            val value =
                item.statsColumns.firstOrNull { it.headerId == sortingHeaderId }?.sortingValue
            (value as? SortingUnit.BoosterState)?.state
        }
        return BOOSTER_SORTING_STATE_ORDER.flatMap { state -> itemMap[state].orEmpty() }
    }

    /**
     * Reversing the whole list also flips order within a state: with order [A, B] and rows a1, a2,
     * b1, ascending gives a1, a2, b1 and this gives b1, a2, a1.
     */
    internal fun applyBoosterSortingDesc(
        items: List<LeaderboardBodyItemData.LeaderboardItem>,
        sortingHeaderId: String
    ): List<LeaderboardBodyItemData.LeaderboardItem> {
        val itemMap = items
            .groupBy { item ->
                val value =
                    item.statsColumns.firstOrNull { it.headerId == sortingHeaderId }?.sortingValue
                (value as? SortingUnit.BoosterState)?.state
            }
        // Reverses the ascending order, items with an unlisted state again left out.
        return BOOSTER_SORTING_STATE_ORDER.flatMap { state ->
            itemMap[state].orEmpty()
        }.reversed()
    }

    suspend fun sortBy(
        items: List<LeaderboardBodyItemData>,
        currentState: ToggleableHeaderRowData,
    ): List<LeaderboardBodyItemData> {
        return withContext(Dispatchers.Default) {
            // Rows of other body item types are left out of any sorted result.
            val leaderboardItems = items.filterIsInstance<LeaderboardBodyItemData.LeaderboardItem>()
            // Only the first row decides the kind; later rows with another kind count as null in
            // numeric sorting and are dropped by booster sorting.
            val firstSortingType = leaderboardItems
                .firstOrNull()?.statsColumns?.firstOrNull { it.headerId == currentState.id }?.sortingValue
            // For any order other than ASC or DESC the input list comes back unchanged, other row
            // types included.
            when (currentState.order) {
                // compareValues puts null before any number, so rows lacking one come first;
                // sortedWith is stable, so equal values keep input order.
                Order.ASC -> when (firstSortingType) {
                    is SortingUnit.BoosterState -> applyBoosterSorting(
                        leaderboardItems,
                        currentState.id
                    )

                    is SortingUnit.Number -> leaderboardItems.sortedWith { gltg, otherGltg ->
                        compareValues(
                            (gltg.statsColumns.find { it.headerId == currentState.id }?.sortingValue as? SortingUnit.Number?)?.value,
                            (otherGltg.statsColumns.find { it.headerId == currentState.id }?.sortingValue as? SortingUnit.Number?)?.value
                        )
                    }

                    else -> {
                        // This also happens for an empty list or when the first row lacks the
                        // column.
                        emptyList()
                    }
                }

                // Swapped arguments reverse the numbers and send nulls last, e.g. 5, null, 9
                // becomes 9, 5, null.
                Order.DESC -> when (firstSortingType) {
                    is SortingUnit.BoosterState -> applyBoosterSortingDesc(
                        leaderboardItems,
                        currentState.id,
                    )

                    is SortingUnit.Number -> leaderboardItems.sortedWith { gltg, otherGltg ->
                        compareValues(
                            (otherGltg.statsColumns.find { it.headerId == currentState.id }?.sortingValue as? SortingUnit.Number?)?.value,
                            (gltg.statsColumns.find { it.headerId == currentState.id }?.sortingValue as? SortingUnit.Number?)?.value
                        )
                    }

                    else -> emptyList()
                }

                else -> items
            }
        }
    }
}
