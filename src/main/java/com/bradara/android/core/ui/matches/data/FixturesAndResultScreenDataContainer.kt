package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.ui.match.data.MatchItem
import kotlinx.coroutines.flow.update

class FixturesAndResultScreenDataContainer {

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
