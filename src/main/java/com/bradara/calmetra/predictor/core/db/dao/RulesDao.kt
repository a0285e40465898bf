package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Rule
import com.bradara.calmetra.predictor.core.model.RuleWithData
import kotlinx.coroutines.flow.Flow

/**
 * Data access object.
 */
@Dao
abstract class RulesDao : BaseDao<Rule>() {

    /**
     * Gets the rules for the given id and their associated data
     * @return a [Flow] holding a [List] of those rules
     */
    @Transaction
    @Query(value = "SELECT * FROM rules WHERE tournament_id = :id ORDER BY sport, name")
    abstract fun getAll(id: Int): Flow<List<RuleWithData>>

    /**
     * Delete all the rules that are not on the list
     */
    @Query(value = "DELETE FROM rules WHERE tournament_id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
