/*
 * Declares Room insert, update, delete and upsert operations for any entity type, each in a
 * single-entity and a list form, for subclassing DAOs to inherit.
 */
package com.bradara.calmetra.core.library.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import androidx.room.Upsert

@Dao
abstract class BaseDao<in T> {
    @Insert
    abstract suspend fun insert(entity: T): Long

    @Insert
    abstract suspend fun insert(entities: List<T>): List<Long>

    @Update
    abstract suspend fun update(entity: T)

    @Update
    abstract suspend fun update(entities: List<T>)

    @Delete
    abstract suspend fun delete(entity: T)

    @Upsert
    abstract suspend fun upsert(entity: T)

    @Upsert
    abstract suspend fun upsert(entities: List<T>)
}
