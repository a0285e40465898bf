/*
 * Room DAO for SlotInfoData that adds nothing beyond what BaseDao declares.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import com.bradara.calmetra.bracket.core.model.SlotInfoData
import com.bradara.calmetra.core.library.dao.BaseDao

@Dao
abstract class SlotInfoDataDao : BaseDao<SlotInfoData>() {
}
