package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.bracket.core.model.GroupInfo
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * Represents the database operations for group info
 */
@Dao
internal abstract class GroupInfoDao : BaseDao<GroupInfo>() {
    /**
     * Retrieves the group info by its [id]
     */
    @Query("SELECT * FROM group_info WHERE id = :id LIMIT 1")
    abstract fun getInfo(id: Int): Flow<GroupInfo?>
}
