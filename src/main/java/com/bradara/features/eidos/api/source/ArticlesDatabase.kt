/*
 * Room database at schema version 1 that holds only the articles table and exposes its DAO.
 */
package com.bradara.features.eidos.api.source

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ArticleTableRow::class], version = 1, exportSchema = false)
abstract class ArticlesDatabase : RoomDatabase() {
    abstract fun articleDao(): ArticleDao
}
