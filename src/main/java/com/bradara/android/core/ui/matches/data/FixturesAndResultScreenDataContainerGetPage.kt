/*
 * Loads one calendar page of matches and merges it into the paging state. The requested position
 * is first marked as loading, or set idle with nothing more done when no page has that index. The
 * page's matches come from getMatches, are grouped with any bracket data and then enriched with
 * extra information. They are then prepended, appended, or, for an initial or jump load, used to
 * replace the items with an ad banner inserted. Each branch resets only its own loading state to
 * idle.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.toCalendarDate
import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

internal suspend fun FixturesAndResultScreenDataContainer.getPage(
    page: Int,
    initialPosition: DataPosition,
    date: Date
) {

    // getOrNull keeps an index past either end from throwing, so paging beyond the last page just
    // leaves that position idle.
    if (matchItems.getOrNull(page) != null) {
        pagingState.emit(pagingState.value.withLoadingState(initialPosition, LoadingState.LOADING))
    } else {
        pagingState.emit(pagingState.value.withLoadingState(initialPosition, LoadingState.IDLE))
        return
    }

    val matchCalendarPage = matchItems[page]

    val matches = withContext(Dispatchers.IO + exceptionHandler) {
        // getMatches returns the cached list for a page loaded before and an empty list when the
        // fetch fails, so a failed page adds no items instead of raising an error.
        getMatches(matchCalendarPage, removedItems)
    }
    val dataFromBracket = getDataFromBracketIfEnabled()
    val awaitGroups: List<Item> = matches.let { ms ->
        MatchGroupingHelper.handleMultiCompetitionDataset(
            matches = ms,
            bracketViewUiModel = dataFromBracket,
            calendarPage = matchCalendarPage,
            draws = loadedItems,
            rsRepository = rsRepository,
            themeProvider = themeProvider,
            competitionSwitcher = competitionSwitcher,
            competitionStructureMatchDays = items
        )
    }
    val selritiaVisualizationItems: List<Item> = withContext(Dispatchers.IO) {
        enrichWithSelritiaInfo(awaitGroups)
    }

    val state = pagingState.value
    val newItems = when (initialPosition) {
        DataPosition.PREPEND -> {
            // distinctBy keeps the first occurrence, so prepended items come before any equal ones
            // already loaded.
            val items = (state.items?.toMutableList() ?: mutableListOf()).apply {
                addAll(0, selritiaVisualizationItems)
            }.distinctBy { it.hashCode() }

            state.copy(
                items = items,
                prependLoadingState = LoadingState.IDLE
            )
        }

        DataPosition.INITIAL, DataPosition.JUMP -> {
            val result = insertAdBanner(selritiaVisualizationItems)
            val items = result.distinctBy { it.hashCode() }

            // Focus the first item on the given day, else the first one after it,
            // else the first one after the day of the first item
            var initialItem = selritiaVisualizationItems.firstOrNull {
                it.date.isSameDay(
                    date
                )
            }
            if (initialItem == null) initialItem = selritiaVisualizationItems.firstOrNull { it.date.after(date) }
            if (initialItem == null) {
                initialItem = selritiaVisualizationItems.firstOrNull()?.let { firstItem ->
                    val calendar = Calendar.getInstance()
                    calendar.time = toCalendarDate(firstItem.date)
                    selritiaVisualizationItems.firstOrNull { it.date.after(calendar.time) }
                }
            }
            // With no header on the given day, the first header after it is picked; if none
            // follows, indexOfFirst gives -1 and the last header is selected instead. For example,
            // a date after every header selects the last index.
            val selectedHeader = state.dateHeaders.firstOrNull { it.fromDate.isSameDay(date) }
            val selectedIndex = selectedHeader?.let { state.dateHeaders.indexOf(it) }
            state.copy(
                items = items,
                selectedHeaderIndex = selectedIndex ?: state.dateHeaders.indexOfFirst {
                    it.fromDate.after(
                        date
                    )
                }.let { index ->
                    if (index == -1) state.dateHeaders.lastIndex else index
                },
                itemToFocus = initialItem,
                initialLoadingState = LoadingState.IDLE
            )
        }

        DataPosition.APPEND -> {
            // Existing items come first here, so on append the items already loaded are kept over
            // equal new ones.
            val items = (state.items?.toMutableList() ?: mutableListOf()).apply {
                addAll((selritiaVisualizationItems))
            }.distinctBy { it.hashCode() }

            state.copy(
                items = items,
                appendLoadingState = LoadingState.IDLE
            )
        }

    }
    // The merged state is emitted once, only after all of the loading and enrichment has finished.
    pagingState.emit(newItems)
}
