/*
 * Passes player queries straight to PlayersDataSource, with one instance for each ViewModel's
 * lifetime through Hilt's ViewModelScoped. Paged, listed and single-player results come back as
 * Flows from the data source unchanged. Only the count call adds its own rule.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.repository

import androidx.paging.PagingData

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@ViewModelScoped
class PlayerRepository @Inject constructor(
    private val playersDataSource: PlayersDataSource
) {

    /**
     * Both arguments go through unchanged, so the choice between the local and the remote source
     * is made inside PlayersDataSource.
     */
    fun getPlayers(
        isLocalSourcePreference: Boolean,
        query: String
    ): Flow<PagingData<Player>> {
        return playersDataSource.getPaginatedPlayers(
            isLocalSourcePreference,
            query
        )
    }

    fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>> {
        return playersDataSource.getAllLocalPlayers(ids)
    }

    fun getPlayer(
        playerId: String
    ): Flow<Player> {
        return playersDataSource.getPlayer(playerId)
    }

    /**
     * A null count from the data source becomes 0, so callers always get a number.
     */
    suspend fun getPlayersCount(itemIds: String): Int =
        playersDataSource.getPlayerCount(itemIds) ?: 0
}
