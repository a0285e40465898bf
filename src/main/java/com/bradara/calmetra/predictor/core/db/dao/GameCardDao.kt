/*
 * Declares a Room DAO for PredictedData on top of BaseDao, with a per-match Flow of one nullable
 * prediction and a clear for predicted_cards.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PredictedData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class GameCardDao : BaseDao<PredictedData>() {

    @Query("")
    abstract fun getPrediction(matchId: Int): Flow<PredictedData?>

    /**
     * Deletes all rows in predicted_cards, whatever their match.
     */
    @Query("DELETE FROM predicted_cards")
    abstract suspend fun clear()
}
