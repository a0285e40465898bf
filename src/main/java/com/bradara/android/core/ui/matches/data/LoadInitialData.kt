/*
 * This builds the paged match calendar. It gathers competition ids and their allowed seasons,
 * fetches fixture headers on the IO dispatcher, and looks up the sponsor config. It then groups
 * the headers into MatchCalendarPage pages and stores them in matchItems. It publishes every date
 * header and the sponsor to pagingState. Last, it loads the page holding today and both
 * neighbours.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.data.endOfDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchesTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FixturesAndResultScreenDataContainer.loadInitialData() {
    // A set competitionId restricts loading to that one competition; otherwise every id from the
    // repository is used.
    removedItems.addAll(competitionId?.let { listOf(it) } ?: itemRepository.getCompetitionIds())
    val bracketTags = mutableListOf<Season>()
    removedItems.forEach { category ->
        bracketTags.addAll(itemRepository.getAllowedSeasonsForCompetition(category))
    }

    // Errors in the fixture fetch go to exceptionHandler.
    val data = withContext(Dispatchers.IO + exceptionHandler) {
        getFixtures(bracketTags, getDataFromBracketIfEnabled()?.roundsInfo?.filterIsInstance<BracketRoundUiModel>())
    }

    val id = competitionId
    val sponsor = if (id != null) {
        sponsorsService.getSponsor(
            MatchesTab.FIXTURES_AND_RESULTS.sponsorTag,
            rsRepository.getCompetition(id)
        )
            ?.config
    } else {
        sponsorsService.getSponsor(MatchesTab.FIXTURES_AND_RESULTS.sponsorTag)
            ?.config
    }

    val matchList = mutableListOf<MatchCalendarPage>()
    val dateHeaders = mutableListOf<Header.DateHeader>()

    var counter = 0
    var startIndex = 0
    var pageStart = 0

    while (counter < data.size) {
        val header = data[counter]
        // The count of closed pages is the index of the page this header will land in, and it is
        // stored on the header.
        val size = matchList.size
        dateHeaders.add(
            Header.DateHeader(
                header.fromDate,
                header.toDate,
                header.firstIndex,
                header.secondIndex,
                size
            )
        )

        // a page is closed once it holds more than 20 entries, or at the last header
        if (startIndex <= 20) {
            // Each header adds its firstIndex and secondIndex. For example, totals of 8, 10 and 5
            // sum to 23, which is above 20, so those three headers close one page.
            startIndex += header.firstIndex + header.secondIndex
        }

        // The last header closes the final page even when it holds 20 entries or fewer.
        if (startIndex > 20 || counter == data.size - 1) {
            matchList.add(
                MatchCalendarPage(
                    startOfDay(data[pageStart].fromDate),
                    endOfDay(data[counter].toDate),
                    matchList.size,
                    ArrayList(dateHeaders)
                )
            )
            dateHeaders.clear()
            startIndex = 0
            // The next page's start date comes from the header after this one.
            pageStart = counter + 1
        }
        counter++
    }
    matchItems.addAll(matchList)
    // The page that holds today anchors the first three loads below.
    val todayIndex = ItemRepository.findPageIndex(today, ArrayList(matchList))

    val matchesTabDateHeaders = mutableListOf<Header.DateHeader>()
    matchList.forEach {
        matchesTabDateHeaders.addAll(it.dateHeaders)
    }
    pagingState.emit(
        pagingState.value.copy(
            dateHeaders = matchesTabDateHeaders,
            sponsorConfig = sponsor
        )
    )

    // The page holding today loads first; its previous and next neighbours load after it.
    getPage(todayIndex, DataPosition.INITIAL, today)
    getPage(todayIndex - 1, DataPosition.PREPEND, today)
    getPage(todayIndex + 1, DataPosition.APPEND, today)
}
