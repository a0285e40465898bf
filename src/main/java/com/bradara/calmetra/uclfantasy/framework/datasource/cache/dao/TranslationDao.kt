/*
 * Room DAO for translation sets keyed by type and languageCode; every method except getFlow is a
 * plain blocking call, and getFlow's Flow emits again on each change to the table.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.TranslationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The translations by type (the game's own, its defaults) and language.
 */
@Dao
interface TranslationDao {
    /**
     * A row that clashes on the table's key is replaced by the new set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(translationEntity: TranslationEntity)

    /**
     * Ignores languageCode; if several languages are stored under the type, the query does not fix
     * which row comes back.
     */
    @Query("SELECT * FROM translations WHERE type = :type")
    fun get(type: String): TranslationEntity?

    @Query("DELETE FROM translations WHERE type = :type")
    fun delete(type: String)

    /**
     * Null when that type has no set in this language.
     */
    @Query("SELECT * FROM translations WHERE type = :type AND languageCode = :languageCode")
    fun get(type: String, languageCode: String): TranslationEntity?

    @Query("SELECT * FROM translations WHERE type = :type AND languageCode = :languageCode")
    fun getFlow(type: String, languageCode: String): Flow<TranslationEntity?>
}
