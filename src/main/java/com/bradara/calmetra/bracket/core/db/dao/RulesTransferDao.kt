/*
 * Declares a Room DAO for RuleTransfer rows. It adds no members of its own, so its operations come
 * from BaseDao.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao

import com.bradara.calmetra.bracket.core.model.RuleTransfer
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
abstract class RulesTransferDao : BaseDao<RuleTransfer>()
