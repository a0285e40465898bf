/*
 * Fetches friends-prediction data for the UI. Per-user league lists and score breakdowns live in
 * Compose snapshot maps, while head-to-head users and match lists go from the API into the Room DB
 * inside transactions. The suspend functions launch nothing themselves, so callers must run them
 * in a coroutine scope. Error responses are ignored, leaving earlier state as it was. The loading
 * flag starts true and is set false only by getLeagues once a response arrives.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.predictor.core.api.response.H2H
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.ScoresItem
import kotlinx.coroutines.launch

class FriendsPredictionsViewModel : ViewModel() {

    val loading = mutableStateOf(true)
    /**
     * Both maps are keyed by userId, and because they are snapshot maps, Compose readers recompose
     * when an entry is written.
     */
    val leagues = SnapshotStateMap<Int, List<League>>()
    val points = SnapshotStateMap<Int, List<ScoresItem>>()

    fun getBreakdown(api: API, userId: Int, callback: (List<ScoresItem>) -> Unit) {
        // On a cache hit the callback runs at once on the caller's thread, without launching a
        // coroutine.
        if (points[userId] != null) {
            callback(points[userId]!!)
        } else {
            viewModelScope.launch {
                loadBreakdown(api, userId, callback)
            }
        }
    }

    private suspend fun loadBreakdown(api: API, userId: Int, callback: (List<ScoresItem>) -> Unit) {
    }

    suspend fun h2h(userId: Int, api: API, db: DB) {
        // A Success with null data writes nothing, just like an Error, so the stored head-to-head
        // pair stays unchanged.
        when (val response = api.h2h(userId)) {
            is Resource.Success -> {
                response.data?.let { h2h ->
                    db.withTransaction { h2hTransaction(db, h2h) }
                }
            }

            is Resource.Error -> {}
        }

    }

    /**
     * Keeps only the two users of this head-to-head: the stored ones are replaced by the user and
     * the opponent just fetched.
     */
    private suspend fun h2hTransaction(db: DB, h2h: H2H) {
        // This runs inside the transaction opened by h2h, so if either upsert throws, the clear is
        // rolled back too.
        db.h2hUser().clear()
        db.h2hUser().upsert(h2h.user)
        db.h2hUser().upsert(h2h.opponentUser)
    }

    suspend fun h2hMatches(userId: Int, matchDayId: Int, api: API, db: DB) {
        when (val response = api.h2hMatches(userId, matchDayId)) {
            is Resource.Success -> {
                response.data?.items?.let { matches ->
                    db.withTransaction {
                        // All matches share this matchDayId and userId, and one failing store
                        // rolls back the whole batch.
                        matches.forEach { it.store(db, matchDayId, userId, true) }
                    }
                }
            }

            is Resource.Error -> {}
        }
    }

    suspend fun matches(
        matchDayId: Int,
        api: API,
        db: DB,
    ) {
        // The API is called only when the matchday has no stored matches at all.
        if (db.matches().getMatches(matchDayId).isNotEmpty()) {
            //If we've already got the matches stored, just return
            return
        }

        when (val response = api.matches(matchDayId)) {
            is Resource.Success -> {
                response.data?.items?.let { matches ->
                    db.withTransaction {
                        matches.forEach { it.store(db, matchDayId, fetchFriends = true) }
                    }
                }
            }
            is Resource.Error -> {}
        }
    }

    suspend fun getLeagues(
        api: API,
        userId: Int,
    ) {
        if (leagues[userId] != null) {
            return //We've already got the data
        } else {
            loading.value = true
        }

        when (val response = api.friendsPredictions(userId)) {
            is Resource.Success -> {
                // Null data stores an empty list, which still counts as cached, so later calls for
                // this user skip the API.
                leagues[userId] = response.data?.items ?: emptyList()
                loading.value =  false
            }

            is Resource.Error -> loading.value = false
        }
    }

}
