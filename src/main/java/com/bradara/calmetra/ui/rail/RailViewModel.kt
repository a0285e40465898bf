/*
 * Holds the rail cards and sponsor entries as Compose state that screens observe. getData replaces
 * the card list, groups each competition's game names, then starts a background sponsor load that
 * swaps in a new sponsors array and sets sponsorsLoaded. searchSponsor only finds entries after
 * that load finishes, and getData never resets sponsorsLoaded to false.
 */
package com.bradara.calmetra.ui.rail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.api.responses.RailItem
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class RailViewModel: ViewModel() {

    val data: SnapshotStateList<RailItem> = mutableStateListOf()
    var sponsors by mutableStateOf(JSONArray())
    var sponsorsLoaded by mutableStateOf(false)

    /**
     * Returns the first sponsor whose "tags" array holds a string equal to tag; entries that are
     * not objects or lack tags are skipped, and null comes back when nothing matches or the array
     * is empty.
     */
    fun searchSponsor(tag: String?): JSONObject? {
        for (i in 0 until sponsors.length()) {
            sponsors.optJSONObject(i)?.let { sponsor ->
                val tags = sponsor.optJSONArray("tags") ?: JSONArray()
                for (j in 0 until tags.length()) {
                    val t = tags.optString(j)
                    if (t == tag) {
                        return sponsor
                    }
                }
            }
        }
        return null
    }

    suspend fun getData(competitionIds: Collection<Int>) {
        data.clear()
        // A null result from getRailCards leaves the list empty rather than failing.
        data.addAll(CalmeTra.getRailCards(competitionIds) ?: listOf())
        // For ids [3, 5] with cards only for 3 (games "a", "b"), this gives (3, [a, b]) and (5,
        // []), so competition 5 triggers no sponsor requests.
        val sponsorsData = competitionIds.map {
            Pair(it, data.filter { rail -> rail.competitionId == it }.map { rail -> rail.gameApiName })
        }
        // getSponsors only launches a coroutine, so getData returns before the sponsors arrive.
        getSponsors(sponsorsData)
    }

    // Collects the first sponsor returned for each game of each competition
    private fun getSponsors(sponsorsData: List<Pair<Int, List<String>>>) {
        viewModelScope.launch {
            // Builds into a local array and assigns it once, so observers never see a half-filled
            // sponsor list.
            val arr = JSONArray()
            sponsorsData.forEach {
                val cID = it.first
                it.second.forEach {
                    val sponsors = CalmeTra.getSponsors(it, cID)
                    // Games whose response has no first object add nothing, so arr can hold fewer
                    // entries than there are games.
                    sponsors.optJSONObject(0)?.let { sponsor -> arr.put(sponsor) }
                }
            }
            sponsors = arr
            sponsorsLoaded = true
        }
    }

}
