/*
 * Room DAO for LeaderboardItem rows. It adds three bulk deletes to the operations inherited from
 * BaseDao.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
abstract class LeaderboardDao : BaseDao<LeaderboardItem>() {
    /**
     * Keeps only the listed ids within one leaderboard. For example, ids [1, 2] delete id 3 but
     * leave other leaderboards untouched.
     */
    @Query("DELETE FROM LeaderboardItem WHERE leaderboardId = :leagueId AND id NOT IN (:ids)")
    abstract suspend fun clearOther(leagueId: Int, ids: List<Int>)
    @Query("DELETE FROM LeaderboardItem WHERE leaderboardId = :leagueId")
    abstract suspend fun deleteLeagueLeaderboard(leagueId: Int)
    @Query("DELETE FROM LeaderboardItem")
    abstract suspend fun clear()
}
