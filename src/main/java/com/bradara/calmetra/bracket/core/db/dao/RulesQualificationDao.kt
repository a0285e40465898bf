/*
 * Room DAO for `RuleQualification` rows, with all of its operations inherited from `BaseDao`.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao

import com.bradara.calmetra.bracket.core.model.RuleQualification
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
internal abstract class RulesQualificationDao : BaseDao<RuleQualification>()
