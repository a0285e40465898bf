/*
 * Fetches player status for both teams of a match at once through the injected API and merges the
 * two answers into one MatchPlayerStatus.
 */
package com.bradara.features.playerstatus.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.playerstatus.di.IPlayerStatusApi
import com.bradara.features.playerstatus.model.MatchPlayerStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PlayerStatusDataSource @Inject constructor(
    private val api: IPlayerStatusApi
) {

    suspend fun loadMatchPlayerStatus(
        matchId: String,
        teamId: String,
        awayTeamId: String,
        includeAllPlayers: Boolean
    ): MatchPlayerStatus {

        // Null asks for every player; otherwise the request is filtered to injured or suspended
        // players.
        val playerStatus = if (includeAllPlayers) {
            null
        } else {
            PLAYER_STATUS_INJURED_OR_SUSPENDED
        }

        // Both async calls start before either is awaited, so the two requests run concurrently on
        // the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val homeTeamRequest = async { api.fetchPlayerStatus(matchId, teamId, playerStatus) }
            val awayTeamRequest = async { api.fetchPlayerStatus(matchId, awayTeamId, playerStatus) }

            val homeTeamResponse = homeTeamRequest.await()
            val awayTeamResponse = awayTeamRequest.await()

            // A non-Success response, or one without a body, leaves that team null.
            MatchPlayerStatus(
                homeTeam = (homeTeamResponse as? NetworkResponse.Success)?.body?.players,
                awayTeam = (awayTeamResponse as? NetworkResponse.Success)?.body?.players,
            )
        }
    }

    companion object {
        private const val PLAYER_STATUS_INJURED_OR_SUSPENDED = "INJURED_OR_SUSPENDED"
    }
}
