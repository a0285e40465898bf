/*
 * Persists every poll record as a single JSON list under one SharedPreferences key, parsing the
 * whole list on each lookup and rewriting it on each save.
 */
package com.bradara.features.eidos.api.repository.polls

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.bradara.android.core.api.LegacyMoshiFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

class PollStore @Inject constructor(@ApplicationContext context: Context) {

    private val listAdapter: JsonAdapter<List<StoredPollData>> = LegacyMoshiFactory.moshiLazy.value
            .adapter(Types.newParameterizedType(List::class.java, StoredPollData::class.java))

    internal val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun findByPollId(pollId: String): StoredPollData? {
        // Lookups scan the full list in stored order and return the first match.
        return readAll().find { it.pollId == pollId }
    }

    fun findByNodeId(nodeId: String): StoredPollData? {
        return readAll().find { it.nodeId == nodeId }
    }

    fun save(storedPollData: StoredPollData) {
        val mutableList = readAll().toMutableList()
        // Dropping any record with the same pollId before appending keeps one record per poll,
        // with the newest at the end.
        mutableList.removeAll { it.pollId == storedPollData.pollId }
        mutableList.add(storedPollData)

        val string = listAdapter.toJson(mutableList)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(PREF_LIST_POLL_DATA, string).apply()
    }

    internal fun readAll(): List<StoredPollData> {
        // A missing key, a null parse result or malformed JSON reported as IOException all yield
        // an empty list.
        return preferences.getString(PREF_LIST_POLL_DATA, null)?.let { json ->
            try {
                listAdapter.fromJson(json) ?: emptyList()
            } catch (e: IOException) {
                emptyList()
            }
        } ?: emptyList()
    }

    companion object {
        private const val PREF_LIST_POLL_DATA = "PREF_LIST_POLL_DATA"
    }
}
