/*
 * Loads a match day's matches from the API into the Room database once per user, then keeps them
 * current through sentinel polling. loadMatches must succeed first, since it stores the hash that
 * matchesSync needs. When a polled sentinel's f value changes, matchesSentinel runs the caller's
 * callback and then a hash-based incremental sync. Compose state holds the sentinel and the share
 * hash and page pair for the UI.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.room.withTransaction

import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.api.response.Matches
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.Sentinel
import com.bradara.calmetra.predictor.core.util.Screen

class MatchDayViewModel : ErrorViewModel() {

    var shareData: MutableState<Pair<String, String>?> = mutableStateOf(null)
    var currentScreen: MutableState<Screen?> = mutableStateOf(null)
    var sentinel: Sentinel? by mutableStateOf(null)

    private var mHash: String? by mutableStateOf(null)

    /**
     * -1 means nothing loaded; set only on success, so a failed load is retried for the same user.
     */
    private var requestedUserId = -1

    private suspend fun handleMatchesResponse(
        db: DB,
        matchDayId: Int,
        matches: Matches?,
    ) {
        // All items are written in one transaction, so a failure rolls back the whole batch.
        matches?.items?.let { m ->
            db.withTransaction {
                for (data in m) {
                    data.store(db, matchDayId)
                }
            }
        }
        // A null response keeps the previous hash, so later syncs still run.
        if (matches != null) {
            // A response without a sync block sets mHash to null, which stops syncs until the next
            // load.
            mHash = matches.sync?.mhash
        }
    }

    private suspend fun matchesSync(
        api: API,
        db: DB,
        matchDayId: Int,
    ) {
        val mHash = mHash ?: return

        val resource = api.matchesSync(matchDayId, mHash)
        handleMatchesResponse(db, matchDayId, resource.data)
    }

    suspend fun loadMatches(
        matchDayId: Int,
        api: API,
        db: DB,
        userId: Int,
    ) {
        if (requestedUserId == userId) {
            return
        }
        // Clearing the sentinel makes the next poll record a fresh baseline instead of triggering
        // a sync.
        sentinel = null
        val resource = api.matches(matchDayId)

        when (resource) {
            is Resource.Success -> {
                requestedUserId = userId
                clearError()
                handleMatchesResponse(db, matchDayId, resource.data)
                resource.data?.let {
                    if (it.shareHash != null) {
                        shareData.value = it.shareHash?.let { h -> h to (it.sharePage ?: "") }
                    }
                }
            }
            is Resource.Error -> {
                newError(resource.message ?: "Error")
            }
        }
    }

    suspend fun matchesSentinel(
        api: API,
        db: DB,
        matchDayId: Int,
        function: suspend () -> Unit,
    ) {
        val resource = api.matchesSentinel(matchDayId)
        val mSentinel = resource.data ?: return
        // The first poll after a load only records the baseline.
        if (sentinel == null) {
            sentinel = mSentinel
            return
        }
        // Same f value: the other sentinel fields are refreshed but no sync runs.
        if (sentinel?.f == mSentinel.f) {
            sentinel = mSentinel
            return
        }
        function()
        matchesSync(api, db, matchDayId)
        // Updated last, so if the sync throws, the old sentinel stays and the next poll retries.
        sentinel = mSentinel
    }
}
