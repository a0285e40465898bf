/*
 * Declares the Team DAO, which takes all of its operations from BaseDao and adds no queries.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Team

@Dao
abstract class TeamsDao : BaseDao<Team>()
