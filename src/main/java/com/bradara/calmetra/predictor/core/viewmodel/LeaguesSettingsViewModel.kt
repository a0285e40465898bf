/*
 * Edit, leave and suspend clear the last error, then call the league API in viewModelScope and
 * report back through callbacks or the stored state. Members is a suspend call that the caller
 * awaits. Every failure passes the server's message to newError, and a missing message falls back
 * to the literal "Error". The members list and isOwner are Compose state: members fills them and
 * suspend patches single entries.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import kotlinx.coroutines.launch

/**
 * State and requests of a private league's settings screen: its members, whether the current user
 * owns it, renaming, suspending a member and leaving (for the owner: deleting) it.
 */
class LeaguesSettingsViewModel : ErrorViewModel() {

    /**
     * Compose-observed entries of the league: the members call replaces the whole list, and
     * suspend swaps single entries in place.
     */
    val members = SnapshotStateList<LeaderboardItem>()
    /**
     * Set only from a successful members reply, so it reads false until that reply arrives.
     */
    var isOwner by mutableStateOf(false)
        private set

    /**
     * A Success with a null payload still calls callback(true); when there is a league, it is
     * upserted before the callback runs.
     */
    fun edit(api: API, db: DB, leagueId: Int, name: String, callback: (Boolean) -> Unit) {
        clearError()
        viewModelScope.launch {
            when (val resource = api.leagueEdit(leagueId, name)) {
                is Resource.Success -> {
                    resource.data?.item?.let { db.leagues().upsert(it) }
                    callback(true)
                }
                is Resource.Error -> {
                    newError(resource.message ?: "Error")
                    callback(false)
                }
            }
        }
    }

    // Local rows go only when the server reports success.
    fun leave(api: API, db: DB, leagueId: Int, callback: () -> Unit) {
        clearError()
        viewModelScope.launch {
            when (val resource = api.leagueLeave(leagueId)) {
                is Resource.Success -> if (resource.data?.success == true) {
                    // The callback runs only after both deletes have finished.
                    db.leaderboard().deleteLeagueLeaderboard(leagueId)
                    db.leagues().deleteLeague(leagueId)
                    callback()
                }
                is Resource.Error -> newError(resource.message ?: "Error")
            }
        }
    }

    // The reply carries the member's new entry, which replaces the old one in the list.
    fun suspend(api: API, leagueId: Int, leagueUserId: Int) {
        clearError()
        viewModelScope.launch {
            when (val resource = api.leagueManage(leagueId, leagueUserId)) {
                is Resource.Success -> resource.data?.item?.let { item ->
                    val index = members.indexOfFirst { it.id == item.id }
                    // An entry missing from the current list (index -1) is dropped, not appended,
                    // as happens when members has not loaded yet.
                    if (index != -1) members[index] = item
                }
                is Resource.Error -> newError(resource.message ?: "Error")
            }
        }
    }

    /**
     * Unlike the other actions, this one does not clear the previous error before it calls the
     * API.
     */
    suspend fun members(api: API, db: DB, leagueId: Int) {
        when (val resource = api.leagueUsers(leagueId)) {
            is Resource.Success -> resource.data?.let {
                // The reply also carries the league record, which is stored before the members are
                // shown.
                db.leagues().upsert(it.predictorLeague)
                isOwner = it.userData.isOwner
                // Clearing before addAll replaces the whole list, so members gone on the server
                // disappear here too.
                members.clear()
                members.addAll(it.items)
            }
            is Resource.Error -> newError(resource.message ?: "Error")
        }
    }
}
