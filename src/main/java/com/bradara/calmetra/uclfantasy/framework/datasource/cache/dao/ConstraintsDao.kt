/*
 * Reads, inserts and clears the constraints table through Room. Each read returns at most one row,
 * or null when the table is empty, and the Flow read emits again when the table changes.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Database Access Object
 * for managing [ConstraintsEntity]
 */
@Dao
interface ConstraintsDao {

    @Query("SELECT * FROM constraints LIMIT 1")
    suspend fun get(userTeamId: Int = 0): ConstraintsEntity?

    @Insert
    suspend fun insert(uclCompetitionLeague: ConstraintsEntity)

    @Query("SELECT * FROM constraints LIMIT 1")
    suspend fun getConstraints(): ConstraintsEntity?

    @Query("SELECT * FROM constraints LIMIT 1")
    fun getConstraintsFlow(): Flow<ConstraintsEntity?>

    /**
     * With no WHERE clause this empties the table, after which every read above yields null.
     */
    @Query("DELETE FROM constraints")
    suspend fun delete()

}
