/*
 * Reads points_phases as Room Flows, which emit again whenever the table changes, and clear()
 * deletes every row in one statement.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.PointsPhase
import com.bradara.calmetra.bracket.core.model.PointsPhaseFull
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class PointsPhaseDao : BaseDao<PointsPhase>() {

    @Query("SELECT * FROM points_phases")
    @Transaction
    abstract fun withSlots(): Flow<List<PointsPhaseFull>>

    @Query("SELECT * FROM points_phases")
    abstract fun all(): Flow<List<PointsPhase>>

    @Query("DELETE FROM points_phases")
    abstract suspend fun clear()
}
