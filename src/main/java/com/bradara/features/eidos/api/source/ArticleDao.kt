/*
 * Room access to the articles table: one insert-or-replace by primary key and one lookup of a
 * single row by id.
 */
package com.bradara.features.eidos.api.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ArticleDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun insert(articleTableRow: ArticleTableRow)

    @Query("SELECT * FROM articles WHERE id = :id LIMIT 1")
    fun findById(id: String): ArticleTableRow?
}
