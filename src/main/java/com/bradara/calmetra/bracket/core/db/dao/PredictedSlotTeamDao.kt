package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.PredictedSlotTeam
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * DAO for predicted slot teams.
 */
@Dao
internal abstract class PredictedSlotTeamDao : BaseDao<PredictedSlotTeam>() {

    /**
     * Observes predicted teams for a slot.
     *
     * @param slotId Target slot id.
     */
    @Query(
        """
        SELECT *
        FROM predicted_slot_teams
        WHERE slot_id = :slotId
        ORDER BY rank_order ASC
        """,
    )
    /**
     * Emits an empty list for an unknown slotId and re-emits whenever the table changes.
     */
    abstract fun getSlotPrediction(slotId: Int): Flow<List<PredictedSlotTeam>>

    /**
     * Returns all predicted slot-team rows at once.
     */
    @Query(
        """
        SELECT *
        FROM predicted_slot_teams
        ORDER BY slot_id ASC, rank_order ASC
        """,
    )
    /**
     * Single read with no observation. Sorting by slot, then rank, keeps each slot's teams
     * adjacent and in order.
     */
    abstract suspend fun getAllOnce(): List<PredictedSlotTeam>

    /**
     * Deletes all predicted slot-team rows.
     */
    @Query("DELETE FROM predicted_slot_teams")
    abstract suspend fun clear()
}
