/*
 * Prediction queries on top of BaseDao<Prediction>. Every query except the joker lookup excludes
 * rows whose type is 'TOURNAMENT'; a NULL type also fails the != test.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Prediction
import com.bradara.calmetra.predictor.core.model.PredictionWithData

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PredictionDao : BaseDao<Prediction>() {

    /**
     * Makes the predictions query and its relation loads run in one transaction, so each
     * PredictionWithData is consistent.
     */
    @Transaction
    @Query("SELECT * FROM predictions WHERE user_id = :userId AND type != 'TOURNAMENT'")
    abstract fun getUserPredictions(userId: Int) : Flow<List<PredictionWithData>>

    @Query("DELETE FROM predictions WHERE type != 'TOURNAMENT'")
    abstract suspend fun clear()

    /**
     * exceptId spares the row with that id, and the default of 0 spares only a row whose id is 0.
     */
    @Query("DELETE FROM predictions WHERE match_id = :matchId AND user_id = :userId AND id != :exceptId AND type != 'TOURNAMENT'")
    abstract suspend fun deleteForMatch(matchId: Int, userId: Int, exceptId: Int = 0)

    /**
     * A joker prediction on another match of the same match day. LIMIT 1 without ORDER BY leaves
     * open which row is returned when several match.
     */
    @Query("select p.* FROM predictions p INNER JOIN matches m ON m.id = p.match_id WHERE p.joker = 1 AND p.match_id != :matchId AND m.match_day_id = :matchDayId LIMIT 1")
    abstract suspend fun getOtherPredictionWithJoker(matchId: Int, matchDayId: Int?) : Prediction?
}
