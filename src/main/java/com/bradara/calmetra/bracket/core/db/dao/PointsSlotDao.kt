/*
 * Extends BaseDao for points_slots and adds clear(), a suspending DELETE that empties the whole
 * table in one statement.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.PointsSlot
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
internal abstract class PointsSlotDao : BaseDao<PointsSlot>() {

    @Query("DELETE FROM points_slots")
    abstract suspend fun clear()
}
