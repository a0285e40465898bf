/*
 * Room data access for prediction_types that, beyond the shared base operations, deletes all types
 * linked to one match id in a single statement.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PredictionType

@Dao
abstract class PredictionTypesDao : BaseDao<PredictionType>() {

    @Query("DELETE FROM prediction_types WHERE match_id = :matchId")
    abstract suspend fun deleteForMatch(matchId: Int)
}
