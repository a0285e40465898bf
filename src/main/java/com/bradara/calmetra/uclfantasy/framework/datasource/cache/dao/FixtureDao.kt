/*
 * Room DAO over the fixtures table: the feed is written in bulk, read back either one match day at
 * a time by mdId or as a Flow of the whole table, and cleared in one statement.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import kotlinx.coroutines.flow.Flow

/**
 * The match days of the tournament as last fetched from the fixtures feed.
 */
@Dao
interface FixtureDao {
    /**
     * A row that clashes with a stored one on the table's key replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFixtures(list: List<FixtureEntity>)

    @Query("DELETE FROM fixtures")
    suspend fun deleteAllFixtures()

    /**
     * Null when no fixture has that mdId.
     */
    @Query("SELECT * FROM fixtures WHERE mdId = :mdId")
    suspend fun getFixture(mdId: Int): FixtureEntity?

    @Query("SELECT * FROM fixtures")
    fun getAllFixtures(): Flow<List<FixtureEntity>>
}
