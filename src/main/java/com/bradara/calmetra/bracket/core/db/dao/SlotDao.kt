/*
 * Room DAO for Slot built on BaseDao; getById reads one slot by id with its related data in one
 * transaction, or returns null.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
abstract class SlotDao : BaseDao<Slot>() {
    @Transaction
    @Query("Select * from slot where id = :id")
    abstract suspend fun getById(id: Int): SlotWithData?
}
