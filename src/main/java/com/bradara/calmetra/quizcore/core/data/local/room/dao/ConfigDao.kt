/*
 * Stores the quiz config as a single row and streams it.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.quizcore.core.data.model.entity.ConfigDataE
import kotlinx.coroutines.flow.Flow

/**
 * The quiz config, one row (id 1) that each insert replaces.
 */
@Dao
interface ConfigDao {

    /**
     * REPLACE overwrites the row that has the same id, so the config is never stored twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(config: ConfigDataE)

    /**
     * Emits null until a row with id 1 exists.
     */
    @Query("SELECT * FROM config WHERE id = 1")
    fun getConfig(): Flow<ConfigDataE?>
}
