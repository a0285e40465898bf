/*
 * Adds one query to BaseDao<Player>: the players whose team_id is in the given list, as a Flow
 * re-emitted when the player table changes.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Player

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PlayerDao : BaseDao<Player>() {
    @Query("SELECT * FROM player WHERE team_id in (:ids)")
    abstract fun getForTeams(ids : List<Int>) : Flow<List<Player>>
}
