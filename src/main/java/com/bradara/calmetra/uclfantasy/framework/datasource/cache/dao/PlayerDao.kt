/*
 * Room DAO for the cached players: the feed is stored in bulk and read back as live Flows (all
 * players, one by id, a list of ids, or filtered by status and activity), or through raw SQL that
 * the caller builds.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.Flow

/**
 * The players of the tournament as last fetched from the players feed.
 */
@Dao
interface PlayerDao {
    @Query("DELETE FROM players")
    suspend fun deleteAllPlayers()

    @Query("SELECT * FROM PLAYERS")
    fun getAllPlayers(): Flow<List<PlayerEntity>>

    /**
     * Emits null while no player has the id.
     */
    @Query("SELECT * FROM PLAYERS WHERE id = :playerId")
    fun getPlayer(playerId: String): Flow<PlayerEntity?>

    /**
     * Room cannot check a raw query at compile time, so the caller's SQL must yield one numeric
     * column; no row gives null.
     */
    @RawQuery
    suspend fun getPlayerCount(query: SupportSQLiteQuery): Int?

    @RawQuery
    suspend fun getPlayers(query: SupportSQLiteQuery): List<PlayerEntity>

    /** Active players ([isActive]) whose status is none of [invalidStatuses]. */
    @Query("SELECT * FROM players WHERE pStatus NOT IN (:invalidStatuses) AND isActive = :isActive")
    fun getROIPlayers(invalidStatuses: Set<String>, isActive: Int): Flow<List<PlayerEntity>>

    /**
     * Rows that clash on the table's key are replaced, so saving a fetched feed again updates
     * those players in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<PlayerEntity>)

    /**
     * Ids absent from the table are left out, so the list can be shorter than ids, and its order
     * is not that of ids.
     */
    @Query("SELECT * FROM PLAYERS WHERE ID IN (:ids)")
    fun getAllPlayers(ids: List<String>): Flow<List<PlayerEntity>>
}
