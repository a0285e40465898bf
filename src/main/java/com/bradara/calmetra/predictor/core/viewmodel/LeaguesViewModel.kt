/*
 * Loads and stores a user's leagues for a Compose screen, keeping the local Room database in step
 * with API responses. create and join share one launcher that upserts the returned league and then
 * hands it, or an error message, to the caller's callback. leagues is a suspend call that fetches
 * every league in one response, writes the leagues and their short leaderboards in a single
 * transaction, then sets loaded whether the request succeeded or failed.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.api.response.Item
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.League
import kotlinx.coroutines.launch

class LeaguesViewModel : ErrorViewModel() {
    var loaded by mutableStateOf(false)
        private set
    var leaguesDisabled by mutableStateOf(false)
        private set
    var isCalculating by mutableStateOf(false)
        private set

    /**
     * Runs block in viewModelScope. On success the league is upserted before the callback runs. A
     * success with null data or item never invokes the callback. An error with no message reports
     * "Error".
     */
    private fun action(
        db: DB,
        callback: (League?, String?) -> Unit,
        block: suspend () -> Resource<Item<League>>
    ) {
        viewModelScope.launch {
            when (val response = block()) {
                is Resource.Success -> response.data?.item?.let {
                    db.leagues().upsert(it)
                    callback(it, null)
                }
                is Resource.Error -> callback(null, response.message ?: "Error")
            }
        }
    }

    fun create(api: API, db: DB, name: String, callback: (League?, String?) -> Unit) =
        action(db, callback) { api.leagueCreate(name) }

    fun join(api: API, db: DB, code: String, callback: (League?, String?) -> Unit) =
        action(db, callback) { api.leagueJoin(code) }

    suspend fun leagues(api: API, db: DB) {
        // After the first attempt, even a failed one, later calls return without a network
        // request.
        if (loaded) return

        when (val response = api.leagues()) {
            is Resource.Success -> {
                response.data?.also { resp ->
                    isCalculating = resp.isCalculatingLeaderboard
                    // The transaction makes the upserts and the pruning deletions commit together.
                    db.withTransaction {
                        suspend fun insertLeagues(leagues: List<League>) {
                            db.leagues().upsert(leagues)
                            leagues.forEach { league ->
                                league.leaderboardShort.forEach { item ->
                                    item.leagueId = league.id
                                    db.leaderboard().upsert(item)
                                }
                                // Prunes this league's stored leaderboard rows to the ids just
                                // received. For example, stored rows 1, 2 and 3 with rows 2 and 3
                                // received leaves rows 2 and 3.
                                db.leaderboard().clearOther(league.id, league.leaderboardShort.map { it.id })
                            }
                        }

                        insertLeagues(listOf(resp.global))
                        insertLeagues(resp.public)
                        insertLeagues(resp.private)
                        // Drop stored leagues that are no longer in the response
                        db.leagues().clearOther(listOf(resp.global.id) + resp.public.map { it.id } + resp.private.map { it.id })
                    }
                }
                clearError()
            }
            is Resource.Error -> newError(response.message ?: "Error")
        }
        loaded = true
    }
}
