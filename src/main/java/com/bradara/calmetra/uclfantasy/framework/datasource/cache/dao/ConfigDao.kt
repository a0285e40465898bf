/*
 * Room queries for a config table that callers read as a single row: reads take one row, insert
 * replaces on conflict, and delete empties the table.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigDao {

    /**
     * LIMIT 1 with no ORDER BY returns an unspecified single row, or null when the table is empty.
     */
    @Query(value = "SELECT * from config LIMIT 1")
    suspend fun getConfig(): ConfigEntity?

    @Query(value = "SELECT * from config LIMIT 1")
    fun getConfigFlow(): Flow<ConfigEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(configEntity: ConfigEntity)

    @Query(value = "DELETE FROM config")
    suspend fun delete()

    /**
     * The default id of 0 lets callers look up the row with id 0 without passing an argument.
     */
    @Query(value = "SELECT * FROM config WHERE id = :id")
    suspend fun get(id: Int = 0): ConfigEntity?
}
