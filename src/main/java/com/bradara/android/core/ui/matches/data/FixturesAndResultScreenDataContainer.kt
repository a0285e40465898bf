package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.AdItem
import com.bradara.feature.match.ui.match.data.DataPosition
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.feature.match.ui.match.data.NoDrawItem
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import java.util.Collections
import java.util.Date

class FixturesAndResultScreenDataContainer(
    private val competitionId: String?,
    private val itemRepository: ItemRepository,
    private val today: Date,
    private val cs: CloseableCoroutineScope,
    private val ceh: CoroutineExceptionHandler,
    private val drawPollingService: DrawPollingService,
    private val rsRepository: RSRepository,
    private val themeProvider: ThemeProvider,
    private val sponsorService: SponsorsService,
    private val bracketService: BracketService,
    private val competitionRepository: CompetitionRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val competitionStructureRepository: CompetitionStructureRepository,
    internal val eidosRepository: EidosRepository,
) {

    private var bracketUiModel: BracketViewUiModel? = null

    private var lastRefreshTime = 0L
    private var items: List<Item>? = null
    /**
     * Synchronized because it is read and written from coroutines on Dispatchers.IO.
     */
    private val pageMap = Collections.synchronizedMap(mutableMapOf<MatchCalendarPage, List<Item>>())

    val pagingState = MutableStateFlow(
        MatchesPagingState()
    )

    suspend fun getPage(pageIndex: Int, position: DataPosition, today: Date): Pair<List<Item>, Int> {
        return withContext(Dispatchers.IO + ceh) {
            itemRepository.getPage(pageIndex, position, today, items, pageMap )
        }
    }

    private val loadedItems = arrayListOf<Item>()
    private val matchItems = arrayListOf<Item>()
    private val removedItems = arrayListOf<Item>()

    suspend fun appendPage(lastItem: Item) {
        withContext(Dispatchers.IO + ceh) {
            // Fetches only if the next index is still a valid index into matchItems. With three
            // entries, page 1 loads page 2, and page 2 loads nothing.
            if(lastItem.pageIndex + 1 <= matchItems.size - 1) {
                getPage(lastItem.pageIndex + 1, DataPosition.APPEND, today)
            }
        }
    }
    suspend fun prependPage(lastItem: Item) {
        withContext(Dispatchers.IO + ceh) {
            if(lastItem.pageIndex > 0) {
                getPage(lastItem.pageIndex - 1, DataPosition.PREPEND, today)
            }
        }
    }
    suspend fun loadDataForPageHeader(header: Header.DateHeader) {
        withContext(Dispatchers.IO + ceh) {
            // A jump fetches only pages not already held in pageMap, and uses the header's date
            // rather than today.
            if (!hasPage(header.selectedPageIndexTemp)) {
                getPage(
                    header.selectedPageIndexTemp,
                    DataPosition.JUMP,
                    header.date
                )
            }
        }
    }

    private val selritiaCache = Collections.synchronizedMap(mutableMapOf<String, SelriTiaModel>())

    // Started only after every property above has been initialized.
    init {
        // Errors from loadData go to ceh, and pagingState then keeps its default value.
        cs.launch(Dispatchers.IO + ceh) {
            withContext(Dispatchers.IO + ceh) {
                pagingState.emit(
                    itemRepository.loadData()
                )
            }
        }
    }

    private fun insertAdBanner(items: List<Item>): List<Item> {
        val adIndex = itemRepository.computeInsertIndex(today, matchItems)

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
        ).filterNotNull().firstOrNull() ?: items.last()

        // An ad dated Tuesday with items on Monday (indices 0–1) and Wednesday (index 2) anchors
        // on the last Wednesday item, so it goes in at index 3. If a banner exists but the list is
        // empty, items.last() throws.
        val insertIndex = items.indexOf(anchorTodayItem)

        return items.toMutableList().apply {
            add(insertIndex + 1, adItem)
        }
    }

    /**
     * Matches on pageIndex alone, so any key with that index counts, whatever its other fields.
     */
    private fun hasPage(pageIndex: Int) = pageMap.keys.any { it.pageIndex == pageIndex }

    private fun findItemForDate(date: Date): Item? =
        pagingState.value.items.firstOrNull { it.date.isSameDay(date) }

    /**
     * sortBy is stable, so items with equal dates keep their order. The input list is left
     * untouched.
     */
    private fun sortByDate(items: List<Item>): List<Item> =
        items.toMutableList().apply { sortBy { it.date } }.toList()

    suspend fun onMatchWrapperUpdated(matchWrapper: MatchWrapper) {
        withContext(Dispatchers.IO + ceh) {
            val updatedItems =
                items?.map {
                    // Only the MatchItem with the same id is rebuilt. A missing page index becomes
                    // 0.
                    if (it is MatchItem && it.matchWrapper.id == matchWrapper.id) MatchItem(
                        it.date,
                        it.pageIndex ?: 0,
                        matchWrapper,
                    )
                    else it
                }
            // While items is still null, the update is dropped and nothing is emitted.
            updatedItems?.let {

                items = updatedItems
                // Every page index found in the list is mapped to the whole updated list, not just
                // that page's items. Items with no page index are stored under page 0.
                it.forEach { pageIndex ->
                    pageMap[MatchCalendarPage(pageIndex.pageIndex ?: 0)] = updatedItems
                }

                pagingState.emit(
                    pagingState.value.copy(
                        items = updatedItems
                    )
                )
            }
        }
    }

    suspend fun onDrawDetailUpdated(drawDetail: DrawAPIModel) {
        withContext(Dispatchers.IO + ceh) {
            val updatedItems = items?.map {
                if (it is DrawItem && it.drawApiModel?.id == drawDetail.id) {
                    // A NoDrawItem is kept unchanged even when its id matches the update.
                    if (it !is NoDrawItem)
                        DrawItem(it.date, it.pageIndex ?: 0, drawDetail)
                    else
                        it
                } else {
                    it
                }
            }

            updatedItems?.let {
                items = it.toMutableList()
                it.forEach { pageIndex ->
                    pageMap.set(
                        MatchCalendarPage(pageIndex = pageIndex.pageIndex ?: 0),
                        it
                    )
                }

                pagingState.emit(
                    pagingState.value.copy(
                        items = it.toList()
                    )
                )
            }
        }
    }

    private suspend fun getDataFromBracketIfEnabled() = withContext(Dispatchers.IO + ceh) {
        // Does nothing when the bracket flag is off.
        if(competitionSwitcher.bracketEnabled) {

            bracketService.createBracketItem(competitionId)
        }
    }

    fun onItemFocused(item: Item) {
        // Copies the current state so that only the focus target changes.
        cs.launch(Dispatchers.IO)  {
            pagingState.emit(
                pagingState.value.copy(
                    focusItemAfterScroll = item
                )
            )
        }
    }

    fun nullifyItemToFocus() {
        cs.launch(Dispatchers.IO) {
            pagingState.emit(
                pagingState.value.copy(
                    focusItemAfterScroll = null
                )
            )
        }
    }

    // Replaces the item of the wrapper's match in every cached page and in the current paging state.
    private suspend fun updateMatchUnitWith(wrapper: MatchWrapper) {
        // Every cached page is checked. Pages without this match are skipped, and only the first
        // matching item in a page is replaced.
        dataMap.forEach { (key, value) ->

            val itemToUpdate = value.firstOrNull { it.matchId == wrapper.match.id } ?: return@forEach
            val indexToUpdate = value.indexOf(itemToUpdate)
            val updatedWithWrapper =
                itemRepository.getItem(wrapper, itemToUpdate.pageIndex)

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
            currentMatchItemsList.find { it.matchId == updatedWithWrapper.matchId }?.let { item ->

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
        container.eidosRepository.remoteDataSource.loadSelriTia(eventId, matchId)
    }.getOrNull()
    return matchId to selritia?.selriTiaId
}
