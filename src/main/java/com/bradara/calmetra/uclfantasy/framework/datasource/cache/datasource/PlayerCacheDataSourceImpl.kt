/*
 * Connects the player DAO to the domain layer: reads turn stored entities into domain Player
 * objects through PlayerEntityMapper, and writes turn them back. Count and list queries take raw
 * SQL text wrapped in SimpleSQLiteQuery. Other reads return Flows whose mapping runs again on each
 * emission from the DAO.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PlayerCacheDataSourceImpl @Inject constructor(
    private val playerDao: PlayerDao,
    private val playerEntityMapper: PlayerEntityMapper
): PlayerCacheDataSource {
    /**
     * A null count from the DAO is reported as 0, so callers always get a number.
     */
    override suspend fun getPlayerCount(query: String): Int {
        return playerDao.getPlayerCount(SimpleSQLiteQuery(query)) ?: 0
    }

    /**
     * The SQL string runs exactly as given, with no bind arguments. Each returned row is mapped in
     * order.
     */
    override suspend fun getPlayers(query: String): List<Player?> {
        return playerDao
            .getPlayers(
                query = SimpleSQLiteQuery(
                    query = query
                )
            )
            .map { playerEntity ->
                playerEntityMapper.toDomain(
                    entity = playerEntity
                )
            }
    }

    /**
     * Null entries are dropped before conversion, so [p1, null, p2] stores two players and an
     * all-null list passes an empty list to the DAO.
     */
    override suspend fun insertPlayers(players: List<Player?>) {
        playerDao.insertPlayers(
            players = players.mapNotNull { player ->
                player?.let { playerEntityMapper.toEntity(it) }
            }
        )
    }

    override suspend fun deleteAllPlayers() {
       playerDao.deleteAllPlayers()
    }

    /**
     * A null list from the DAO stays null rather than becoming empty.
     */
    override fun getAllPlayers(): Flow<List<Player?>?> {
        return playerDao
            .getAllPlayers().map { entityList ->
                entityList?.map { entity ->
                    playerEntityMapper.toDomain(
                        entity = entity
                    )
                }
            }
    }

    override fun getAllPlayers(ids: List<String>): Flow<List<Player?>?> {
        return playerDao
            .getAllPlayers(ids = ids)
            .map { entityList ->
                entityList?.map { entity ->
                    playerEntityMapper.toDomain(
                        entity = entity
                    )
                }
            }
    }

    /**
     * Emits null when the DAO emits null, otherwise the mapped player.
     */
    override fun getPlayer(playerId: String): Flow<Player?> {
        return playerDao
            .getPlayer(
                playerId = playerId
            ).map { playerEntity ->
                playerEntity?.let { player ->
                    playerEntityMapper.toDomain(player)
                }
            }
    }

    /**
     * Requests only players with isActive 1 whose status is outside invalidStatuses. It keeps the
     * first maxPlayers entities of each emission, so 30 rows with maxPlayers 11 maps the first 11
     * in DAO order. A maxPlayers of 0 gives an empty list, and a negative value makes take throw
     * IllegalArgumentException.
     */
    override fun getROIPlayers(
        invalidStatuses: Set<String>,
        maxPlayers: Int,
    ): Flow<List<Player?>> {
        return playerDao.getROIPlayers(
            invalidStatuses = invalidStatuses,
            isActive = 1
        ).map { playerEntity ->
            playerEntity.take(maxPlayers).map { entityList ->
                playerEntityMapper.toDomain(entityList)
            }
        }
    }
}
