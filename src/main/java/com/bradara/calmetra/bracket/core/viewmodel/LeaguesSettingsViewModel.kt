/*
 * Runs league settings requests against the API and keeps the local DB and the members list in
 * step with the results. The actions started from the UI clear the previous error and launch on
 * viewModelScope, while members suspends in the caller's coroutine. Every failure message,
 * defaulting to "Error", goes to the inherited newError. The callbacks report the outcome of a
 * rename and the success of a leave.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import kotlinx.coroutines.launch

class LeaguesSettingsViewModel : ErrorViewModel() {

    val members = SnapshotStateList<LeaderboardItem>()

    fun edit(
        api: API,
        db: DB,
        leagueId: Int,
        name: String,
        callback: (Boolean) -> Unit
    ) {
        clearError()

        viewModelScope.launch {
            when (val resource = api.leagueEdit(leagueId = leagueId, name = name)) {
                is Resource.Success -> {
                    // The edited league from the response is cached locally, and callback(true)
                    // still runs when the response carries no item.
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

    fun leave(
        api: API,
        db: DB,
        leagueId: Int,
        callback: () -> Unit
    ) {
        clearError()

        viewModelScope.launch {
            when (val resource = api.leagueLeave(leagueId = leagueId)) {
                is Resource.Success -> {
                    // A Success without success == true does nothing, and that includes a null
                    // body: there is no local delete, no callback and no error.
                    if (true == resource.data?.success) {
                        // Leaderboard rows for the league are removed along with the league row,
                        // so neither stays cached after leaving.
                        db.leaderboard().deleteLeagueLeaderboard(leagueId)
                        db.leagues().deleteLeague(leagueId)
                        callback()
                    }
                }

                is Resource.Error -> {
                    newError(resource.message ?: "Error")
                }
            }
        }
    }

    fun manage(
        api: API,
        leagueId: Int,
        action: Int
    ) {
        clearError()
        // Only failures have an effect here, because a successful response does not refresh
        // members.
        viewModelScope.launch { manageLeague(api, leagueId, action, this@LeaguesSettingsViewModel) }
    }

    suspend fun members(
        api: API,
        db: DB,
        leagueId: Int
    ) {
        when (val resource = api.leagueUsers(leagueId = leagueId)) {
            is Resource.Success -> {
                resource.data?.league?.let { db.leagues().upsert(it) }

                // Items replace the current list. The list is cleared when items is null.
                resource.data?.items?.let {
                    members.clear()
                    members.addAll(it)
                } ?: members.clear()
            }

            is Resource.Error -> {
                newError(resource.message ?: "Error")
            }
        }
    }
}

/**
 * Suspends the league member leagueUserId; a failure is shown through the view model's error.
 */
private suspend fun manageLeague(api: API, leagueId: Int, leagueUserId: Int, vm: LeaguesSettingsViewModel) {
    val resource = api.leagueManage(leagueId, leagueUserId)
    if (resource is Resource.Error) vm.newError(resource.message ?: "Error")
}
