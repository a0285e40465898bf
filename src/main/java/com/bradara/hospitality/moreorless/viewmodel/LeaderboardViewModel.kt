/*
 * Pages through a leaderboard from the backend, publishing the latest page's entries in items and
 * the next page to request in page. Both load methods share one page counter, so switching between
 * them without reset continues the other's numbering. A page value of 0 means the last fetch came
 * back empty, and further loads do nothing until a reset.
 */
package com.bradara.hospitality.moreorless.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.hospitality.moreorless.api.BackendInterface
import com.bradara.hospitality.moreorless.api.model.Leaderboard
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {

    val items by lazy { MutableLiveData<List<Leaderboard>>() }
    val page by lazy { MutableLiveData<Int>(1) }

    fun loadMdData(api: BackendInterface, reset: Boolean) {
        // Setting page back to 1 also revives a counter that an empty page had stopped at 0.
        if (reset) page.value = 1

        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    val response = api.fetchMdLeaderboard(page.value)
                    val data = response.data?.items

                    if (data != null) {
                        // For example, page 3 returning entries moves page to 4, while an empty
                        // list sets 0. Items is replaced, not appended, so it holds only the
                        // newest page.
                        page.value = if (data.isEmpty()) 0 else page.value!! + 1
                        items.value = data
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the current page stays as it is.
                }
            }
        }
    }

    fun loadVenueData(api: BackendInterface, reset: Boolean) {
        if (reset) page.value = 1

        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    val response = api.fetchVenueLeaderboard(page.value)
                    val data = response.data?.items

                    if (data != null) {
                        page.value = if (data.isEmpty()) 0 else page.value!! + 1
                        items.value = data
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the current page stays as it is.
                }
            }
        }
    }

}
