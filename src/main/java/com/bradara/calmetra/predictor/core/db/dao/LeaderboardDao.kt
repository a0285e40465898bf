/*
 * Removes leaderboard rows, either all of them or only those scoped to one league_id, on top of
 * the inherited BaseDao methods.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.LeaderboardItem

@Dao
abstract class LeaderboardDao : BaseDao<LeaderboardItem>() {

    @Query("DELETE FROM leaderboard")
    abstract suspend fun clear()

    /**
     * Keeps only the listed ids within one league and leaves other leagues untouched; an empty ids
     * list deletes that whole league.
     */
    @Query("DELETE FROM leaderboard WHERE league_id = :leagueId AND id NOT IN (:ids)")
    abstract suspend fun clearOther(leagueId: Int, ids: List<Int>)

    @Query("DELETE FROM leaderboard WHERE league_id = :leagueId")
    abstract suspend fun deleteLeagueLeaderboard(leagueId: Int)

}
