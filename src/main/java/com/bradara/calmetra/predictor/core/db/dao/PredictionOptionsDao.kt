/*
 * Room data access for prediction_options, adding to the shared base operations a single statement
 * that removes every option of one prediction type id.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PredictionOption

@Dao
abstract class PredictionOptionsDao : BaseDao<PredictionOption>() {

    @Query("DELETE FROM prediction_options WHERE prediction_type_id = :typeId")
    abstract suspend fun deleteForType(typeId: String)
}
