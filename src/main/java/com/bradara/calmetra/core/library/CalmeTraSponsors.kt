/*
 * Sponsor lists are cached in memory for each season and competition. On a cache miss, a network
 * copy that parses as a JSON array is saved to CalmeTraDataStore, and the saved copy is used when
 * the network fails. If neither copy parses, the result is an empty array.
 */
package com.bradara.calmetra.core.library

import com.bradara.calmetra.core.library.api.CalmeTraSponsorsApi
import org.json.JSONArray

object CalmeTraSponsors {

     private var sponsors: MutableMap<String, JSONArray> = mutableMapOf()

     suspend fun get(competitionId: String, season: Int) : JSONArray  {

        // For example, season 2025 and competitionId "1" give "sponsors_2025_1".
        val key = "sponsors_${season}_$competitionId"

        // Only parsed arrays are cached, so a key that failed to load is tried again on the next
        // call.
        if (!sponsors.containsKey(key)) {
            val storeKey = CalmeTraDataStore.getKey(key)
            // A network copy that parses as an array wins and is stored. Otherwise, the last stored copy is used.
            var fresh_json_text = CalmeTraSponsorsApi.getSponsors(competitionId, season)
            if (fresh_json_text != null && runCatching { JSONArray(fresh_json_text) }.isSuccess) {
                CalmeTraDataStore.put(storeKey, fresh_json_text)
            } else {
                fresh_json_text = CalmeTraDataStore.get(storeKey)
            }
            if (fresh_json_text != null) {
                try {
                    sponsors[key] = JSONArray(fresh_json_text)
                } catch (_: Throwable) {
                    //  do nothing
                }
            }
        }
        // On a miss, a new empty array is built each time, and it is never stored.
        return sponsors[key] ?: JSONArray("[]")

    }

}
