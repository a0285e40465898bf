package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.AdItem
import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Date

class FixturesAndResultScreenDataContainer(
    internal val competitionId: String?,
    internal val itemRepository: ItemRepository,
    internal val today: Date,
    internal val coroutineScope: CoroutineScope,
    internal val exceptionHandler: CoroutineExceptionHandler,
    internal val drawPollingService: DrawPollingService,
    internal val rsRepository: RSRepository,
    internal val themeProvider: ThemeProvider,
    internal val sponsorsService: SponsorsService,
    internal val bracketService: BracketService,
    internal val competitionRepository: CompetitionRepository,
    internal val competitionSwitcher: CompetitionSwitcher,
    internal val competitionStructureRepository: CompetitionStructureRepository,
    internal val eidosRepository: EidosRepository,
) {

    internal var bracketUiModel: BracketViewUiModel? = null

    internal var lastRefreshTime = 0L
    // The competition structure's match days (set with the bracket), handed to the page grouping.
    internal var items: List<CompetitionStructureMatchDay>? = null
    /**
     * The matches of each loaded page. Synchronized because it is read and written from coroutines
     * on Dispatchers.IO.
     */
    internal val dataMap = Collections.synchronizedMap(mutableMapOf<MatchCalendarPage, List<MatchItem>>())

    val pagingState = MutableStateFlow(
        MatchesPagingState()
    )

    // The draws of the allowed seasons, the calendar pages, and the competition ids whose matches
    // are listed.
    internal val loadedItems = arrayListOf<DrawItem>()
    internal val matchItems = arrayListOf<MatchCalendarPage>()
    internal val removedItems = arrayListOf<String>()

    suspend fun appendPage(lastItem: Item) {
        withContext(Dispatchers.IO + exceptionHandler) {
            // Fetches only if the next index is still a valid index into matchItems. With three
            // pages, page 1 loads page 2, and page 2 loads nothing.
            if(lastItem.pageIndex + 1 <= matchItems.size - 1) {
                getPage(lastItem.pageIndex + 1, DataPosition.APPEND, today)
            }
        }
    }
    suspend fun prependPage(lastItem: Item) {
        withContext(Dispatchers.IO + exceptionHandler) {
            // Page 0 is the first page, so nothing is fetched before it.
            if(lastItem.pageIndex > 0) {
                getPage(lastItem.pageIndex - 1, DataPosition.PREPEND, today)
            }
        }
    }
    // The season year of each competition whose date headers get a live blog.
    internal val selritiaCache = Collections.synchronizedMap(mutableMapOf<String, String>())

    // Started only after every property above has been initialized.
    init {
        // Errors from the first load go to exceptionHandler, and pagingState then keeps what it
        // had.
        coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
            withContext(Dispatchers.IO + exceptionHandler) {
                loadInitialData()
            }
        }
    }

    internal fun insertAdBanner(items: List<Item>): List<Item> {
        // The ad belongs to today's page.
        val adIndex = ItemRepository.findPageIndex(today, matchItems)

        val adItem = itemRepository.adBannerProvider.buildBannerModel(CoreContent.Type.MATCHES_DRAWS)?.let { banner ->
            val dateToInsert = startOfDay(today)
            // The ad date is the start of today, so the anchor search compares by calendar day.
            AdItem(dateToInsert, adIndex, banner)
        } ?: return items // early return if no banner

        // After the last item of the ad's day, else after the last item of the next day with items, else at the end
        val anchorTodayItem = sequenceOf(
            items.lastOrNull { it.date.isSameDay(adItem.date) },
            items.find { it.date.after(adItem.date) }?.let { nextDate ->
                items.lastOrNull { it.date.isSameDay(nextDate.date) }
            }
        ).filterNotNull().firstOrNull() ?: return items + adItem

        // An ad dated Tuesday with items on Monday (indices 0–1) and Wednesday (index 2) anchors
        // on the last Wednesday item, so it goes in at index 3. If a banner exists but the list is
        // empty, the list holds only the ad.
        val insertIndex = items.indexOf(anchorTodayItem)

        return items.toMutableList().apply {
            add(insertIndex + 1, adItem)
        }
    }

    /**
     * Matches on pageIndex alone, so any key with that index counts, whatever its other fields.
     */
    internal fun hasPage(pageIndex: Int) = synchronized(dataMap) { dataMap.keys.any { it.pageIndex == pageIndex } }

    internal fun findItemByDate(date: Date): Item? =
        pagingState.value.items.firstOrNull { it.date.isSameDay(date) }

    /**
     * sortBy is stable, so items with equal dates keep their order. The input list is left
     * untouched.
     */
    internal fun sortByDate(items: List<Item>): List<Item> =
        items.toMutableList().apply { sortBy { it.date } }.toList()

    fun onItemFocused(item: Item) {
        coroutineScope.launch(Dispatchers.IO)  {
            pagingState.update { value ->
                val index = value.dateHeaders.indexOfFirst { header ->
                    header.fromDate.isSameDay(item.date)
                }
                // Nothing is emitted when no header matches that day or it is already selected.
                if (index != -1 && index != value.selectedHeaderIndex) {
                    value.copy(selectedHeaderIndex = index)
                } else {
                    value
                }
            }
        }
    }

    fun nullifyItemToFocus() {
        coroutineScope.launch(Dispatchers.IO) {
            // Resets only itemToFocus; every other paging field is kept.
            pagingState.update { it.copy(itemToFocus = null) }
        }
    }

    // Replaces the item of the wrapper's match in every cached page and in the current paging state.
    internal suspend fun updateMatchUnitWith(wrapper: MatchWrapper) {
        // Every cached page is checked. Pages without this match are skipped, and only the first
        // matching item in a page is replaced.
        synchronized(dataMap) { dataMap.toMap() }.forEach { (key, value) ->

            val itemToUpdate = value.firstOrNull { it.id == wrapper.matchData.id } ?: return@forEach
            val indexToUpdate = value.indexOf(itemToUpdate)
            val updatedWithWrapper =
                itemRepository.toMatchItem(wrapper, itemToUpdate.pageIndex)

            // The page is copied, edited and stored back. Removing and re-adding at the same index
            // keeps the match's position.
            val updatedPageMapList = dataMap[key]!!.toMutableList()
            updatedPageMapList.removeAt(indexToUpdate)
            updatedPageMapList.add(indexToUpdate, updatedWithWrapper)
            dataMap[key] = updatedPageMapList
            // The visible paging list is updated separately, and only if it currently shows this
            // match.
            val currentMatchItemsList =
                pagingState.value.items.filterIsInstance<MatchItem>()
            currentMatchItemsList.find { it.id == updatedWithWrapper.id }?.let { item ->

                pagingState.update { pageDataContainer ->
                    val items = pageDataContainer.items.toMutableList()
                    val index = items.indexOf(item)
                    items.removeAt(index)
                    items.add(index, updatedWithWrapper)
                    pageDataContainer.copy(items = items.toList())
                }
            }
        }
    }
}

private suspend fun loadSelritiaInfo(
    matchId: String,
    container: FixturesAndResultScreenDataContainer,
    eventId: String
): Pair<String, String?> {
    // Any loading failure gives a null selritia id, so the match id is still returned.
    val selritia = runCatching {
        container.eidosRepository.remoteDataSource.loadSelriTiaForMatch(matchId, eventId)
    }.getOrNull()
    return matchId to selritia?.id
}
