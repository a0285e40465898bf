/*
 * Declares a Room DAO for Card on top of BaseDao, with one query that streams a single nullable
 * Card as a Flow.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.Card
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CardDao: BaseDao<Card>() {

    @Query("")
    abstract fun getData(): Flow<Card?>



}
