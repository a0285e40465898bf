/*
 * Declares Room queries over the phases table on top of BaseDao's Phase writes. Most of them
 * return phases together with their slots under @Transaction, so both are read consistently. The
 * Flow-returning ones re-emit when the tables change, while getAllOnce reads a single time.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhaseDao : BaseDao<Phase>() {

    @Query("SELECT * FROM phases")
    @Transaction
    abstract fun getAll(): Flow<List<PhaseWithSlots>>

    @Query("SELECT * FROM phases")
    @Transaction
    abstract suspend fun getAllOnce(): List<PhaseWithSlots>

    @Query("SELECT * FROM phases WHERE type = :type")
    @Transaction
    abstract fun getGroups(type: Phase.Type = Phase.Type.GROUPS): Flow<PhaseWithSlots?>

    @Query("SELECT * FROM phases WHERE type = :type")
    @Transaction
    abstract fun getBracket(type: Phase.Type = Phase.Type.KNOCKOUT): Flow<List<PhaseWithSlots>>

    @Query("SELECT * FROM phases")
    abstract fun phases(): Flow<List<Phase>>

    /**
     * Deletes every phase whose id is not listed; an empty list removes all of them.
     */
    @Query("DELETE FROM phases WHERE id NOT IN (:keep)")
    abstract suspend fun clearOther(keep: List<Int>)
}
