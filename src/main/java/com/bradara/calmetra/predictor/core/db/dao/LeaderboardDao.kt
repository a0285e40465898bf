package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.LeaderboardItem

@Dao
abstract class LeaderboardDao : BaseDao<LeaderboardItem>() {

    @Query
    abstract suspend fun clear()

    /**
     * Room expands the ids list into one bind argument per element. An empty list binds none.
     */
    @Query
    abstract suspend fun clearOther(leagueId: Int, ids: List<Int>)

    @Query
    abstract suspend fun deleteLeagueLeaderboard(leagueId: Int)

}
