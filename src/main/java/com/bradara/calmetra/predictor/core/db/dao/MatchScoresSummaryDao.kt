/*
 * Room access to match_scores_summary: getSummary streams the first row stored for a match, or
 * null when there is none, and clear removes every row for all matches.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MatchScoresSummaryDao : BaseDao<MatchScoresSummary>() {

    @Query("SELECT * FROM match_scores_summary WHERE `match_id` = :matchId Limit 1")
    abstract fun getSummary(matchId: Int): Flow<MatchScoresSummary?>

    @Query("DELETE FROM match_scores_summary")
    abstract suspend fun clear()
}
