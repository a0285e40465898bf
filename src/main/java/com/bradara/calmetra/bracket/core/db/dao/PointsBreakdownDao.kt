package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * Reads and clears points_breakdown, which is used as a single-row table: getOne emits the first
 * row, or null when the table is empty.
 */
@Dao
abstract class PointsBreakdownDao : BaseDao<PointsBreakdown>() {
    @Query("SELECT * FROM points_breakdown LIMIT 1")
    abstract fun getOne(): Flow<PointsBreakdown?>

    @Query("DELETE FROM points_breakdown")
    abstract suspend fun clear()
}
