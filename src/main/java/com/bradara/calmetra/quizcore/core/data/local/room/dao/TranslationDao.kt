/*
 * Keeps each language's translations as one row and streams the row of a single language.
 */
package com.bradara.calmetra.quizcore.core.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.calmetra.quizcore.core.data.model.entity.TranslationsE
import kotlinx.coroutines.flow.Flow

/**
 * The quiz translations, one row a language.
 */
@Dao
interface TranslationDao {

    /**
     * REPLACE makes adding an already stored language overwrite its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(translation: TranslationsE)

    /**
     * Deleting a language that has no row changes nothing.
     */
    @Query("DELETE FROM translations WHERE lang = :lang")
    suspend fun delete(lang: String)

    /**
     * Emits null while the language has no row.
     */
    @Query("SELECT * FROM translations WHERE lang = :lang")
    fun get(lang: String): Flow<TranslationsE?>
}
