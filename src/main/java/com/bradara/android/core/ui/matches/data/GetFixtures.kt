/*
 * Builds the date-sorted headers for the draws screen of the given seasons. It reloads loadedItems
 * from the repository's draw items, starts polling their IDs, and counts the loaded items per day.
 * Page data for the seasons' date span then supplies each day's match count, so every header pairs
 * the page count with the loaded-item count. Bracket rounds add zero-count headers only on
 * matchdays that have no header on that day or the next.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.data.formatDate
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.Header
import java.text.SimpleDateFormat
import java.util.Date

suspend fun FixturesAndResultScreenDataContainer.getFixtures(seasons: List<Season>, bracketData: List<BracketRoundUiModel>?): List<Header.DateHeader> {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-d")
    // minOf and maxOf throw on an empty list, so seasons must be non-empty and at least one season
    // must have an endDate.
    val minDate = simpleDateFormat.parse(seasons.minOf { it.startDate })!!
    val maxDate = simpleDateFormat.parse(seasons.mapNotNull { it.endDate }.maxOf { it })!!

    val headerDateMap = mutableMapOf<Date, Pair<Int, Int>>()

    loadedItems.clear()
    val cachedItems = itemRepository.getDrawItems(seasons)
    loadedItems.addAll(cachedItems)

    drawPollingService.startPollingWithIds(loadedItems.map { it.drawCardData.id }, true)

    // Update the map with the counts from loaded Items
    loadedItems.groupBy { it.date.startOfDay() }.forEach { (date, items) ->
        val normalizedDate = date.startOfDay()
        // The first value is left at 0 until the pages are read; for example, three items on one
        // day give (0, 3).
        headerDateMap[normalizedDate] = 0 to items.size
    }

    val pages = itemRepository.getPages(seasons.map { it.id.toString() }.toTypedArray(), minDate.formatDate(), maxDate.formatDate())

    pages.forEach { page ->
        val normalizedDate = page.date.startOfDay()

        // A day that already has items keeps its item count and takes the page's number, so (0, 3)
        // with a 5-match page becomes (5, 3). A day with no items becomes (5, 0).
        headerDateMap[normalizedDate]?.let {
            headerDateMap[normalizedDate] = page.numberOfMatches to it.second
        } ?: run {
            headerDateMap[normalizedDate] = page.numberOfMatches to 0
        }
    }

    val headers = headerDateMap.map { entry ->
        val (date, counts) = entry
        Header.DateHeader(date, date, counts.first, counts.second, -1)
    }.toMutableList()

    // Add bracket data if available
    bracketData?.forEach { roundUIModel ->
        roundUIModel.matchdayPairs().forEach { dates ->
            // Only add bracket header if there's no match on the exact date or day after
            val dateToCheck = dates.first?.let { date ->
                val existingFixtureHeaders = headers.filter { it.fromDate.formatDate() == date.formatDate() }
                // 86400000 ms = one day
                val existingFixtureHeadersNextDay = headers.filter { it.fromDate.formatDate() == Date(date.time + 86400000L).formatDate() }
                // Days are compared by formatDate strings. For example, a round starting on the
                // 10th is skipped if any header exists on the 10th or the 11th. Bracket headers
                // added earlier in this loop are part of headers, so they also count in later
                // checks.
                if (existingFixtureHeaders.isEmpty() && existingFixtureHeadersNextDay.isEmpty()) date else null
            }
            dateToCheck?.let {
                // A FINAL header goes on the pair's second date when present, and on the first
                // date otherwise. Other rounds get one header spanning from the first date to the
                // second.
                if (roundUIModel.roundType == "FINAL") {
                    dates.second?.let { dateToCheck ->
                        headers.add(
                            Header.DateHeader(
                                fromDate = dateToCheck,
                                toDate = dateToCheck,
                                firstIndex = 0,
                                secondIndex = 0,
                                thirdIndex = -1
                            ),
                        )
                    } ?: headers.add(
                        Header.DateHeader(
                            fromDate = dates.first!!,
                            toDate = dates.first!!,
                            firstIndex = 0,
                            secondIndex = 0,
                            thirdIndex = -1
                        ),
                    )
                } else {
                    headers.add(
                        Header.DateHeader(
                            fromDate = dates.first!!,
                            toDate = dates.second ?: dates.first!!,
                            firstIndex = 0,
                            secondIndex = 0,
                            thirdIndex = -1
                        ),
                    )
                }
            }
        }
    }

    // Sorting is needed because map entries keep insertion order: item days come first, then
    // page-only days, then bracket headers.
    return headers.sortedBy { it.fromDate }
}
