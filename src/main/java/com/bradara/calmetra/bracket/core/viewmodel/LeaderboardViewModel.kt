/*
 * Loads a paged leaderboard into observable lists and appends each page as it arrives. The next
 * page to request is tracked through pagination. A reset cancels the running load and clears all
 * state so the first page is fetched again. The first page also supplies the league and a nearby
 * list around the user.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.Pagination

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {
    var league: League? by mutableStateOf(null)
    val list = mutableStateListOf<LeaderboardItem>()
    val nearby = mutableStateListOf<LeaderboardItem>()
    var disableSelector by mutableStateOf(false)
        private set
    var pagination: Pagination? by mutableStateOf(null)
        private set
    var isCalculating by mutableStateOf(false)
        private set

    /**
     * Holds the running load so a reset can cancel it.
     */
    private var loadJob: Job? = null

    fun load(api: API, id: Int, type: League.Type, matchDayId: Int, reset: Boolean = false) {
        if (reset) {
            loadJob?.cancel()
            list.clear()
            nearby.clear()
            pagination = null
        }

        loadJob = viewModelScope.launch {
            // Match day ids of zero or below are sent as null. The page is one past the current
            // page, or null for the first request.
            when (val resource = api.leaderboard(id, type, matchDayId.takeIf { it > 0 }, pagination?.let { it.currentPage + 1 })) {
                is Resource.Success -> {
                    resource.data?.let { data ->
                        // The league is only taken from the first page
                        if (pagination == null) {
                            league = data.league?.toLeague()
                        }
                        if (data.isCalculatingLeaderboard == true) {
                            isCalculating = true
                        } else {
                            isCalculating = false
                        }

                        list.addAll(data.items)
                        if (nearby.isEmpty()) {
                            nearby.addAll(data.leaderboardNearby)
                        } else {
                            // For example, if the last loaded item is at position 50 and the
                            // user's own entry is at 42, the user already appears in the main
                            // list, so the nearby list is cleared. Missing positions count as 0.
                            if ((list.last().position ?: 0) >= (nearby.firstOrNull { it.isSelf }?.position ?: 0)) {
                                nearby.clear()
                            }
                        }

                        disableSelector = data.disableMatchDaySelector ?: disableSelector
                        // Pagination is kept only while the current page is not the last one.
                        // After the last page it becomes null.
                        pagination = resource.meta?.pagination?.takeIf { it.currentPage != it.lastPage }
                    }
                }
                is Resource.Error -> {}
            }
        }
    }
}
