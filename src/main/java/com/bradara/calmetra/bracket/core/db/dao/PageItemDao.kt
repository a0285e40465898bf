/*
 * Room DAO for page_items that adds a bulk delete per group to BaseDao's operations.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.calmetra.bracket.core.model.PageItem
import com.bradara.calmetra.core.library.dao.BaseDao

/**
 * Dao class to manage [PageItem].
 *
 * @see [BaseDao]
 */
@Dao
abstract class PageItemDao : BaseDao<PageItem>() {
    /**
     * Deletes rows of groupId whose id is not in pageIds.
     */
    @Query("DELETE FROM page_items WHERE group_id = :groupId AND id NOT IN (:pageIds)")
    abstract suspend fun clearOther(groupId: Int, pageIds: List<Int>)
}
