package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow

/**
 * The tournament's players kept on the device, as last fetched from the players feed.
 */
interface PlayerCacheDataSource {
    /** The count that the SQL [query] selects. */
    suspend fun getPlayerCount(query: String): Int

    /** The players that the SQL [query] selects. */
    suspend fun getPlayers(query: String): List<Player?>
    suspend fun insertPlayers(players: List<Player?>)
    suspend fun deleteAllPlayers()
    fun getAllPlayers(): Flow<List<Player?>?>
    fun getAllPlayers(ids: List<String>): Flow<List<Player?>?>
    fun getPlayer(playerId: String): Flow<Player?>

    /** Up to [maxPlayers] active players whose status is none of [invalidStatuses]. */
    fun getROIPlayers(invalidStatuses: Set<String>, maxPlayers: Int): Flow<List<Player?>>
}
