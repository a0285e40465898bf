/*
 * Declares a Room DAO for SlotTeam that adds one observable query keyed by id.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SlotTeamDao : BaseDao<SlotTeam>() {

    /**
     * Runs the read as one transaction, and the Flow emits an empty list when no row has that id.
     */
    @Transaction
    @Query("select * from slot_team_outcome where id=:id")
    abstract fun getSlotOutcome(id : Int) : Flow<List<SlotTeamWithData>>
}
