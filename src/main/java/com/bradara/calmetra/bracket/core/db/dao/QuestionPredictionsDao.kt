/*
 * Room DAO for question_predictions, built on BaseDao.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.QuestionPrediction
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class QuestionPredictionsDao : BaseDao<QuestionPrediction>() {

    /**
     * Emits the whole table as a Flow, with no ORDER BY, so row order is not fixed.
     */
    @Query("""
        SELECT *
        FROM question_predictions
    """)
    abstract fun all(): Flow<List<QuestionPrediction>>

    /**
     * Deletes every row in the table.
     */
    @Query("""
        DELETE FROM question_predictions
    """)
    abstract suspend fun clear()

}
