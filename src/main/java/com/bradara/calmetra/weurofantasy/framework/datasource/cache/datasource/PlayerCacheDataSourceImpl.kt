/*
 * Adapts the player DAO to the business-layer cache interface, converting stored entities to
 * domain Player objects and back with the injected mapper. Reactive reads return Flows mapped on
 * each emission, so every DAO update produces a freshly mapped result, while raw query strings are
 * wrapped in SimpleSQLiteQuery before reaching the DAO.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.datasource

import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class PlayerCacheDataSourceImpl
@Inject constructor( private val playerDao: PlayerDao,private val playerEntityMapper : PlayerEntityMapper ) :
    PlayerCacheDataSource {
    override suspend fun deleteAllPlayers() {
        playerDao.deleteAllPlayers()
    }

    override fun getAllPlayers(): Flow<List<Player>?> =
        playerDao.getAllPlayers().map { list -> list?.map {playerEntityMapper.toDomain(it)} }

    override fun getPlayer(playerId: String): Flow<Player?> =
        playerDao.getPlayer(playerId).map { entity -> entity?.let { playerEntityMapper.toDomain(it) } }

    override suspend fun getPlayerCount(query: String): Int =
        playerDao.getPlayerCount(SimpleSQLiteQuery(query)) ?: 0

    override suspend fun getPlayers(query: String): List<Player> =
        playerDao.getPlayers(SimpleSQLiteQuery(query)).map { playerEntityMapper.toDomain(it) }

    override fun getROIPlayers(
        invalidStatuses: Set<String>,
        limit: Int
    ): Flow<List<Player>> {
        return playerDao.getROIPlayers(invalidStatuses, limit).map { list -> list.map { playerEntityMapper.toDomain(it) } }
    }

    override suspend fun insertPlayers(players: List<Player?>) {
        // Null entries are dropped before mapping, so an all-null input sends an empty list to the
        // DAO.
        playerDao.insertPlayers(players.mapNotNull { it?.let { playerEntityMapper.toEntity(it) } })
    }

    override fun getAllPlayers(ids: List<String>): Flow<List<Player>?> =
        playerDao.getAllPlayers(ids).map { list -> list?.map { playerEntityMapper.toDomain(it) } }
}
