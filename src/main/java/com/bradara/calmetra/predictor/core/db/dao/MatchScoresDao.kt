/*
 * Room access to match_scores: streams one match's score items as a Flow that re-emits when the
 * table changes, and wipes the whole table in one suspend call.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.ScoresItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchScoresDao : BaseDao<ScoresItem>() {

    @Query("select * from match_scores where match_id = :matchId")
    abstract fun getMatchScores(matchId: Int): Flow<List<ScoresItem>>

    @Query("delete from match_scores")
    abstract suspend fun clear()
}
