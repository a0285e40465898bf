/*
 * Room queries for the leagues table. Readers return Flows that Room re-runs after writes to the
 * table, and deletes are suspend calls.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard
import com.bradara.calmetra.core.library.dao.BaseDao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
internal abstract class LeaguesDao : BaseDao<League>() {

  @Query("SELECT * FROM leagues WHERE id = :id")
  abstract fun getLeague(id: Int): Flow<League?>

  /**
   * Public means any type other than the argument, PRIVATE by default, which mirrors the equality
   * filter in getPrivate.
   */
  @Transaction
  @Query("SELECT * FROM leagues WHERE type != :type")
  abstract fun getPublic(type: League.Type = League.Type.PRIVATE): Flow<List<LeagueWithLeaderboard>>

  @Transaction
  @Query("SELECT * FROM leagues WHERE type = :type")
  abstract fun getPrivate(type: League.Type = League.Type.PRIVATE): Flow<List<LeagueWithLeaderboard>>

  @Query("DELETE FROM leagues WHERE id = :id")
  abstract suspend fun deleteLeague(id: Int)

  /**
   * Keeps only the listed ids; for example, [1, 2] removes league 3.
   */
  @Query("DELETE FROM leagues WHERE id NOT IN (:ids)")
  abstract suspend fun clearOther(ids: List<Int>)

  @Query("DELETE FROM leagues")
  abstract suspend fun clear()

  /**
   * Drops emissions that equal the previous list, since Room re-queries after writes that may not
   * change these rows.
   */
  val publicChanged get() = getPublic().distinctUntilChanged()
  val privateChanged get() = getPrivate().distinctUntilChanged()

}
