/*
 * Reads match days as Room Flows, either the whole table or one row by id, and deletes every row
 * whose id is outside a kept list.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.MatchDay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchDaysDao : BaseDao<MatchDay>() {

    @Query("SELECT * FROM matchdays")
    abstract fun getAll(): Flow<List<MatchDay>>

    fun getAllChanged(): Flow<List<MatchDay>> {
        // Skips emissions equal to the previous list, since Room re-runs the query after writes to
        // the table.
        return getAll().distinctUntilChanged()
    }

    @Query("SELECT * FROM matchdays WHERE id=:id")
    abstract fun getById(id: Int): Flow<MatchDay?>

    @Query("DELETE FROM matchdays WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
