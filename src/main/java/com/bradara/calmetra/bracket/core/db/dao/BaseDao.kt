/*
 * Declares generic Room write operations that concrete DAOs inherit for an entity type T; each
 * suspends, the list forms act on many rows, and insert returns the new row IDs.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update
import androidx.room.Upsert

@Dao
abstract class BaseDao<T> {
    @Upsert
    abstract suspend fun upsert(obj: T)

    @Upsert
    abstract suspend fun upsert(obj: List<T>)

    @Insert
    abstract suspend fun insert(obj: T): Long

    @Insert
    abstract suspend fun insert(obj: List<T>): List<Long>

    @Update
    abstract suspend fun update(obj: T)

    @Update
    abstract suspend fun update(obj: List<T>)

    @Delete
    abstract suspend fun delete(obj: T)

}
