/*
 * Holds Compose-observable state for the leagues screen and syncs leagues from the API into the
 * local Room database. create and join share one launcher that runs the API call in
 * viewModelScope, upserts the returned league and reports the result through a callback. leagues()
 * is a suspend loader that fetches all leagues once, then writes each league and its short
 * leaderboard inside one transaction.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.api.response.Item
import com.bradara.calmetra.bracket.core.api.response.Leagues
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.League
import kotlinx.coroutines.launch

class LeaguesViewModel : ErrorViewModel() {
    var loaded: Boolean by mutableStateOf(false)
        private set

    var leaguesDisabled: Boolean by mutableStateOf(false)
        private set

    var isCalculating: Boolean by mutableStateOf(false)
        private set

    /**
     * The callback gets (league, null) on success or (null, message) on error; a success without
     * an item never calls it, so callers get no reply in that case.
     */
    private fun action(db: DB, callback: (League?, String?) -> Unit, f: suspend () -> Resource<Item<League>>) {
        viewModelScope.launch {
            when(val result = f()) {
                is Resource.Error -> callback(null, result.message ?: "Error")
                is Resource.Success -> {
                    result.data?.item?.let {
                        db.leagues().upsert(it)
                        callback(it, null)
                    }
                }
            }
        }
    }

    fun create(api: API, db: DB, name: String, callback: (League?, String?) -> Unit) = action(db, callback) {
        api.leagueCreate(name)
    }

    fun join(api: API, db: DB, code: String, callback: (League?, String?) -> Unit) = action(db, callback) {
        api.leagueJoin(code)
    }

    suspend fun leagues(api: API, db: DB) {
        // Once loaded is true, later calls return at once, even after an error, so this method
        // never retries by itself.
        if (loaded) return
        clearError()
        val result = api.leagues()
        when(result) {
            is Resource.Error -> {
                newError(result.message ?: "Error")
                // Set on error too, so the UI can stop waiting and show the error.
                loaded = true
            }
            is Resource.Success -> {
                // A success with null data leaves loaded false, so the next call fetches again.
                result.data?.let {
                    isCalculating = it.isCalculatingLeaderboard

                    // The upserts and the clearOther calls run in one transaction, so the tables
                    // are never seen half updated.
                    db.withTransaction {
                        suspend fun insertLeagues(leagues: List<League>) {
                            db.leagues().upsert(leagues)
                            leagues.forEach {
                                it.leaderboardShort.forEach { entry ->
                                    entry.leagueId = it.id
                                    db.leaderboard().upsert(entry)
                                }

                                db.leaderboard().clearOther(it.id, it.leaderboardShort.map { it.id })
                            }
                        }

                        // global is a single league, wrapped in a list to reuse the helper.
                        insertLeagues(listOf(it.global))
                        insertLeagues(it.`public`)
                        insertLeagues(it.`private`)

                        // Clean outdated / deleted leagues
                        db.leagues().clearOther(
                            listOf(it.global.id) + it.`public`.map { it.id } + it.`private`.map { it.id }
                        )
                    }
                }
                loaded = true
            }
        }
    }
}
