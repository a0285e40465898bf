/*
 * Room DAO that writes, reads and removes one league share graphic row at a time, each addressed
 * by its string id.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity

/**
 * The league share graphics made so far, by league.
 */
@Dao
interface LeagueShareGraphicDao {
    /**
     * A row that clashes with a stored one on the table's key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(input: LeagueShareEntity)

    /**
     * Null when no graphic is stored under the id.
     */
    @Query("SELECT * FROM league_share_graphics WHERE id = :id")
    suspend fun get(id: String): LeagueShareEntity?

    @Query("DELETE FROM league_share_graphics WHERE id = :id")
    suspend fun delete(id: String)
}
