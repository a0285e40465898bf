/*
 * Defines Room access to the teams table: a live query over every row, a bulk insert that
 * overwrites conflicting rows, a full delete, and a replace built from delete then insert.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.calmetra.uclfantasy.framework.datasource.model.TeamEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TeamDao {

    // Clears the table and stores the given teams in a single transaction.
    @Transaction
    suspend fun replaceTeams(teams: List<TeamEntity>) {
        deleteAll()
        insertAll(teams)
    }

    /**
     * Returns a Flow that emits the full list again each time the table changes.
     */
    @Query("SELECT * FROM TEAMS")
    fun getTeams(): Flow<List<TeamEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(teams: List<TeamEntity>)

    @Query("DELETE FROM TEAMS")
    suspend fun deleteAll()

}
