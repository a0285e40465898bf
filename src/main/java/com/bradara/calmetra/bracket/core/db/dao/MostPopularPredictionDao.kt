/*
 * Observes the most popular predictions for one match id as MPPWithTeam rows in a Flow, with
 * @Transaction keeping the query and its related lookups in one read.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.calmetra.bracket.core.model.MPPWithTeam
import com.bradara.calmetra.bracket.core.model.MostPopularPrediction
import com.bradara.calmetra.core.library.dao.BaseDao

import kotlinx.coroutines.flow.Flow

@Dao
internal abstract class MostPopularPredictionDao : BaseDao<MostPopularPrediction>() {

  @Transaction
  @Query("SELECT * FROM most_popular_predictions WHERE matchId = :id")
  abstract fun getMPP(id: Int): Flow<List<MPPWithTeam>?>

}
