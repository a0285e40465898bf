/*
 * Exposes leagues as Flows, split by the type column into private leagues and all the others. Each
 * list is loaded with its leaderboard relation under @Transaction, so the league rows and their
 * related rows are read in one consistent pass. The delete queries remove all leagues, one league,
 * or every league whose id is not listed.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class LeaguesDao : BaseDao<League>() {

    @Query("SELECT * FROM leagues WHERE type != :type ORDER BY `id` ASC")
    @Transaction
    abstract fun getPublic(type: League.Type = League.Type.PRIVATE): Flow<List<LeagueWithLeaderboard>>

    /**
     * distinctUntilChanged drops emissions equal to the previous list, because Room re-runs the
     * query on any write to the observed tables even when this result is unchanged.
     */
    val publicChanged: Flow<List<LeagueWithLeaderboard>>
        get() = getPublic().distinctUntilChanged()

    /**
     * Private leagues are sorted by id descending, the reverse of the public list.
     */
    @Query("SELECT * FROM leagues WHERE type = :type ORDER BY `id` DESC")
    @Transaction
    abstract fun getPrivate(type: League.Type = League.Type.PRIVATE): Flow<List<LeagueWithLeaderboard>>

    val privateChanged: Flow<List<LeagueWithLeaderboard>>
        get() = getPrivate().distinctUntilChanged()

    @Query("SELECT * FROM leagues WHERE id = :leagueId")
    abstract fun getLeague(leagueId: Int): Flow<League?>

    @Query("DELETE FROM leagues")
    abstract suspend fun clear()

    /**
     * An empty ids list matches every row and so clears the table.
     */
    @Query("DELETE FROM leagues WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)

    @Query("DELETE FROM leagues WHERE id = :leagueId")
    abstract suspend fun deleteLeague(leagueId: Int)

}
