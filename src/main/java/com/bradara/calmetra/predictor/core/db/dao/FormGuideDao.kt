/*
 * Declares the Room DAO for form_guide rows: BaseDao supplies the insert, update, upsert and
 * delete methods, while the two queries stream one match's rows newest first and delete every row
 * of a match.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FormGuideDao : BaseDao<FormGuideItem>() {

    @Query("SELECT * FROM form_guide WHERE match_id = :matchId ORDER BY start_at DESC")
    abstract fun getForMatch(matchId: Int): Flow<List<FormGuideItem>>

    @Query("DELETE FROM form_guide WHERE match_id = :matchId")
    abstract suspend fun clearForMatch(matchId: Int)
}
