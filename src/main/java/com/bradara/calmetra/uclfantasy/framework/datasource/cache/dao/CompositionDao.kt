/*
 * Room access to the cached formations in the compositions table. Rows are written with
 * replace-on-conflict, cleared as a whole, and read by compId, as a list, or as a Flow that emits
 * again after each change.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The formations the game allows, as last fetched.
 */
@Dao
interface CompositionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: CompositionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CompositionEntity>)

    @Query("DELETE FROM compositions")
    suspend fun delete()

    /**
     * Not suspend, so the query runs on the calling thread.
     */
    @Query("SELECT * FROM compositions WHERE compId = :id")
    fun get(id: Int): CompositionEntity

    @Query("SELECT * FROM compositions")
    suspend fun getCompositions(): List<CompositionEntity>

    @Query("SELECT * FROM compositions")
    fun getCompositionsFlow(): Flow<List<CompositionEntity>>
}
