/*
 * Room DAO for the cached team rows: one-shot suspend writes and deletes, and Flow reads that Room
 * emits again whenever the MyTeamData table changes.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import kotlinx.coroutines.flow.Flow

/**
 * The user's team as last fetched for each match day.
 */
@Dao
interface MyTeamDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(md: MyTeamData)

    @Query("SELECT * FROM MyTeamData")
    fun getAll(): Flow<List<MyTeamData>>

    /**
     * Emits null while no row has the mdId, then the row once one is inserted.
     */
    @Query("SELECT * FROM MyTeamData WHERE mdId = :mdId")
    fun get(mdId: Int): Flow<MyTeamData?>

    @Query("DELETE FROM MyTeamData WHERE mdId = :mdId")
    suspend fun delete(mdId: Int)

    /**
     * Clears every match day, unlike delete, which removes only the given mdId.
     */
    @Query("DELETE FROM MyTeamData")
    suspend fun deleteAll()
}
