/*
 * Holds one league's leaderboard as Compose state and appends each fetched page to list. load
 * requests the page after pagination's current one, or no page when pagination is null. A reset
 * cancels the running job and clears list, nearby and pagination, so the next request starts from
 * the beginning.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.Pagination
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {
    var league by mutableStateOf<League?>(null)

    val list = mutableStateListOf<LeaderboardItem>()
    val nearby = mutableStateListOf<LeaderboardItem>()

    var disableSelector by mutableStateOf(false)
        internal set

    var pagination by mutableStateOf<Pagination?>(null)
        internal set

    var isCalculating by mutableStateOf(false)
        internal set

    private var loadJob: Job? = null

    fun load(
        api: API,
        id: Int,
        type: League.Type,
        matchDayId: Int,
        reset: Boolean = false,
    ) {
        if (reset) {
            // Cancelling first stops a pending response from appending to the list after it has
            // been cleared.
            loadJob?.cancel()
            list.clear()
            nearby.clear()
            pagination = null
        }
        // Without reset the previous job is not cancelled, only replaced in loadJob.
        loadJob = viewModelScope.launch {
            // A matchDayId of 0 or below is sent as null.
            val res = api.leaderboard(id, type, matchDayId.takeIf { it > 0 }, pagination?.currentPage?.plus(1))
            when (res) {
                is Resource.Success -> res.data?.let {
                    // league is set only when pagination is null, which is the first page after a
                    // reset.
                    if (pagination == null) league = it.league?.toLeague()
                    isCalculating = it.isCalculatingLeaderboard == true
                    list.addAll(it.items)
                    if (nearby.isNotEmpty()) {
                        // Drop the nearby block once the loaded list reaches the user's own position
                        val b = (list.last().position ?: 0) >= (nearby.firstOrNull { c -> c.isSelf }?.position ?: 0)
                        if (b) nearby.clear()
                    } else nearby.addAll(it.leaderboardNearby)
                    // A null flag keeps the previous value.
                    disableSelector = it.disableMatchDaySelector ?: disableSelector
                    // On the last page pagination becomes null, e.g. page 3 of 3.
                    pagination = res.meta?.pagination?.takeIf { p -> p.currentPage != p.lastPage }
                }
                is Resource.Error -> {}
            }
        }
    }
}
