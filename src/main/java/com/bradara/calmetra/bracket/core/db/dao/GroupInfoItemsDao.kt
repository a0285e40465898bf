package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.GroupInfoItem
import com.bradara.calmetra.bracket.core.model.GroupInfoWithTeam
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * Represents the database operations for group info items
 */
@Dao
internal abstract class GroupInfoItemsDao : BaseDao<GroupInfoItem>() {
    /**
     * Retrieves the items of the given [type] for the info [id],
     * together with their team
     */
    @Transaction
    @Query("SELECT * FROM group_info_item WHERE info_id = :id AND type = :type")
    abstract fun getInfo(
        id: Int,
        type: GroupInfoItem.Type,
    ): Flow<List<GroupInfoWithTeam>>
}
