/*
 * Room DAO for SlotInfo built on BaseDao; getInfo streams every slot_info row for one slot_id with
 * its related data, read in one transaction.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SlotInfoDao : BaseDao<SlotInfo>() {
    @Transaction
    @Query("Select * from slot_info where slot_id = :id")
    abstract fun getInfo(id: Int): Flow<List<SlotInfoWithData>>
}
