/*
 * Rebuilds the displayed match list from every page held in dataMap. The pages are copied and
 * ordered by pageIndex. Each page's entries are sorted by date and grouped through
 * MatchGroupingHelper. The results are then joined, de-duplicated, given an ad banner and enriched
 * on the IO dispatcher before being published to pagingState.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun FixturesAndResultScreenDataContainer.splitAndSortMatches() {
    val items = mutableListOf<Item>()
    val sortedPages = TreeMap<MatchCalendarPage, List<MatchItem>>(compareBy { it.pageIndex }).apply {
        // Copying under the dataMap lock gives a stable snapshot, so later writes to dataMap
        // cannot disturb this iteration.
        putAll(synchronized(dataMap) { dataMap.toMap() })
    }
    sortedPages.entries.forEach { (page, initialVal) ->
        val sortedPage = sortByDate(initialVal).filterIsInstance<MatchItem>()
        val bracketData = getDataFromBracketIfEnabled()
        val pageItems = MatchGroupingHelper.handleMultiCompetitionDataset(
            sortedPage,
            bracketData,
            page,
            loadedItems,
            rsRepository,
            themeProvider,
            competitionSwitcher,
            this.items
        )
        items.addAll(pageItems)
    }
    val hashCodes = mutableSetOf<Int>()
    val pageItems = mutableListOf<Item>()
    // Keeps the first item for each hash code. A later item with the same hash is dropped, even if
    // it is not equal.
    items.forEach { item ->
        if (hashCodes.add(item.hashCode())) {
            pageItems.add(item)
        }
    }

    //Inject Ad Banner in pageItems
    val updatedAfterAdsItems = insertAdBanner(pageItems)

    // load selritia info
    val updatedItems = withContext(Dispatchers.IO) {
        enrichWithSelritiaInfo(updatedAfterAdsItems)
    }

    pagingState.update { it.copy(items = updatedItems as ArrayList<Item>) }
}
