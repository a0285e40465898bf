/*
 * Declares Room queries on md_leaderboard: deletes, a lookup by id and a Flow of all rows.
 * allChanged filters that Flow so an identical consecutive list is not emitted twice.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.MatchDaysLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchDaysLeaderboardDao: BaseDao<MatchDaysLeaderboard>() {

    /**
     * Removes every row whose id is not in ids, so only the listed rows remain.
     */
    @Query("DELETE FROM md_leaderboard WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)

    @Query("DELETE FROM md_leaderboard")
    abstract suspend fun clear()

    @Query("SELECT * FROM md_leaderboard where id = :id")
    abstract suspend fun getOne(id: Int): MatchDaysLeaderboard?

    @Query("SELECT * FROM md_leaderboard")
    abstract fun getAll(): Flow<List<MatchDaysLeaderboard>>

    val allChanged get() = getAll().distinctUntilChanged()
}
