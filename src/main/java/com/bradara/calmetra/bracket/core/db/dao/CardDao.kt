/*
 * Room data access for Card rows, built on BaseDao typed to Card.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CardDao : BaseDao<Card>() {
    /**
     * Emits null while the table is empty; without ORDER BY, which row returns is unspecified.
     */
    @Query("SELECT * FROM Card LIMIT 1")
    abstract fun getData(): Flow<Card?>
}
