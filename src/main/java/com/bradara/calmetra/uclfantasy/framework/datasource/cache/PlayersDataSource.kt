/*
 * Declares the player reads that the cache layer offers: a count per position, single and batched
 * lookups, a Resource-wrapped list load and a paged stream, all yielding domain Player objects.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

interface PlayersDataSource {

    suspend fun getPlayerCount(position: String): Int?
    fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>>
    fun getAllPlayers(
        from: Int,
        position: String,
        isLoadAll: Boolean,
    ): Flow<Resource<List<Player>>>

    fun getPlayer(id: String): Flow<Player>

    fun getPaginatedPlayers(
        refresh: Boolean = false,
        position: String,
    ): Flow<PagingData<Player>>
}
