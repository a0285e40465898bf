/*
 * Room data access for prediction_data rows: callers can observe one prediction's full rows as a
 * stream, or delete one prediction's rows or every row.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PredictionData
import com.bradara.calmetra.predictor.core.model.PredictionDataFull
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PredictionDataDao : BaseDao<PredictionData>() {

    @Transaction
    @Query("SELECT * FROM prediction_data WHERE prediction_id = :predictionId")
    abstract fun getForPrediction(predictionId: Int): Flow<List<PredictionDataFull>>

    @Query("DELETE FROM prediction_data WHERE prediction_id = :predictionId")
    abstract suspend fun deleteForPrediction(predictionId: Int)

    @Query("DELETE FROM prediction_data")
    abstract suspend fun clear()
}
