/*
 * Room access to matches that returns MatchWithData either as Flows that re-emit on table changes
 * or as one-off suspend reads. getChanged wraps getAll so that collectors skip any emission whose
 * list equals the previous one.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Match
import com.bradara.calmetra.predictor.core.model.MatchWithData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchesDao : BaseDao<Match>() {

    /**
     * The transaction reads each match row and its related data as one consistent snapshot, and
     * matches are sorted by round and then by date.
     */
    @Transaction
    @Query("select * from matches where stage_id = :id order by round, `date` asc")
    abstract fun getAll(id: Int): Flow<List<MatchWithData>>

    fun getChanged(id: Int): Flow<List<MatchWithData>> = getAll(id).distinctUntilChanged()

    @Transaction
    @Query("select * from matches where id = :id")
    abstract fun getOne(id: Int): Flow<MatchWithData?>

    /**
     * One-shot form of getAll with the same filter and order, for callers that need a list rather
     * than a stream.
     */
    @Transaction
    @Query("select * from matches where stage_id = :id order by round, `date` asc")
    abstract suspend fun getMatches(id: Int): List<MatchWithData>

    @Transaction
    @Query("select * from matches where ref_id = :refId")
    abstract fun getByRefId(refId: Int): Flow<MatchWithData?>

    /**
     * Returns the bare Match without its relations, or null if no row has that id.
     */
    @Query("select * from matches where id = :id")
    abstract suspend fun getById(id: Int): Match?
}
