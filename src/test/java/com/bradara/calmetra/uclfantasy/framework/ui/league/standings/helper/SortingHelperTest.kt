/*
 * Checks `SortingHelper.sortBy` on leaderboard rows that each have one stats column, `col`.
 * Booster states sort by state with ties kept in input order, and descending gives the exact
 * reverse of ascending. Numbers sort by value. With no order the rows, including a loader item,
 * come back unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.BOOSTER_SORTING_STATE
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.SortingUnit
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingItemTitle
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.StandingStatsColumn
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SortingHelperTest {

    /**
     * Builds a row whose guid and rank are the same string and whose only column, `col`, sorts by
     * `value`.
     */
    private fun row(guid: String, value: SortingUnit) = LeaderboardBodyItemData.LeaderboardItem(
        guid = guid, rank = guid, trend = null, teamName = "t$guid", userName = "u$guid", emojiUrl = null,
        statsColumns = listOf(StandingStatsColumn("col", largeText = StandingItemTitle.Text("", TextStyle()), sortingValue = value, width = 10.dp)),
        isSelf = false, isDisabled = false, isTopPerformer = false,
    )

    /**
     * The header names column `col` with the given order. The returned ids let the assertions
     * compare orders.
     */
    private fun sort(items: List<LeaderboardBodyItemData>, order: Order?) = runBlocking {
        SortingHelper.sortBy(items, ToggleableHeaderRowData("col", "", TextStyle(), TextStyle(), order, true)).map { it.id }
    }

    @Test
    fun boosterSortKeepsEveryRowInStateOrder() {
        val items = listOf(
            row("1", SortingUnit.BoosterState(BOOSTER_SORTING_STATE.NOT_PLAYED)),
            row("2", SortingUnit.BoosterState(BOOSTER_SORTING_STATE.ACTIVE)),
            row("3", SortingUnit.BoosterState(BOOSTER_SORTING_STATE.NOT_PLAYED)),
            row("4", SortingUnit.BoosterState(BOOSTER_SORTING_STATE.PLAYED)),
            row("5", SortingUnit.BoosterState(BOOSTER_SORTING_STATE.ACTIVE)),
        )
        // Ascending groups ACTIVE (2, 5), then PLAYED (4), then NOT_PLAYED (1, 3), each group in
        // input order. Descending is that list reversed, so ties are reversed too: 3, 1, 4, 5, 2.
        assertEquals(listOf("2", "5", "4", "1", "3"), sort(items, Order.ASC))
        assertEquals(listOf("3", "1", "4", "5", "2"), sort(items, Order.DESC))
    }

    @Test
    fun numberSortAndNoOrder() {
        val items = listOf(row("1", SortingUnit.Number(5.0)), row("2", SortingUnit.Number(-1.0)), row("3", SortingUnit.Number(12.0)))
        // The values 5, -1 and 12 sort ascending as -1, 5, 12, so rows 2, 1, 3. Descending gives
        // rows 3, 1, 2.
        assertEquals(listOf("2", "1", "3"), sort(items, Order.ASC))
        assertEquals(listOf("3", "1", "2"), sort(items, Order.DESC))
        // With no order the rows, loader included, stay as given.
        val withLoader = items + LeaderboardBodyItemData.LoaderItem(isLoading = true)
        // The loader item's id is `0`, and it stays last.
        assertEquals(listOf("1", "2", "3", "0"), sort(withLoader, null))
    }
}
