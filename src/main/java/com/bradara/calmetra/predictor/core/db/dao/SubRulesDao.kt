/*
 * Declares the sub_rules DAO, adding to the operations inherited from BaseDao a bulk delete of
 * every sub-rule whose rule_id is not in the given ids.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.SubRule

@Dao
abstract class SubRulesDao : BaseDao<SubRule>() {
    @Query("DELETE FROM sub_rules WHERE rule_id NOT IN (:excludedRuleIds)")
    abstract suspend fun clearOther(excludedRuleIds: List<String>)
}
