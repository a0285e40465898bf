/*
 * Declares the Room access for the most_popular_predictions table: the inherited base operations
 * plus one query that deletes every row sharing a prediction type id.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.MostPopularPrediction

@Dao
public abstract class MostPopularPredictionsDao : BaseDao<MostPopularPrediction>() {
  @Query(value = "DELETE FROM most_popular_predictions WHERE prediction_type_id = :predictionTypeId")
  public abstract suspend fun deleteForType(predictionTypeId: String)
}
