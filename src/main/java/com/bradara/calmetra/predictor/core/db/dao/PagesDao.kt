/*
 * Streams page groups with their items, filtered by type, and deletes the groups of a type whose
 * ids are not kept.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PageGroup
import com.bradara.calmetra.predictor.core.model.PageGroupWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class PagesDao : BaseDao<PageGroup>() {

    /**
     * distinctUntilChanged drops any list equal to the previous one, which the query Flow can
     * re-emit after table writes.
     */
    fun getPageDataChanged(
        type: PageGroup.Type = PageGroup.Type.APP_TUTORIAL
    ): Flow<List<PageGroupWithItems>> = getPageData(type)
        .distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM pages where type = :type")
    abstract fun getPageData(type: PageGroup.Type): Flow<List<PageGroupWithItems>>

    /**
     * An empty ids list deletes every page of that type.
     */
    @Query("DELETE FROM pages WHERE type = :type AND id NOT IN (:ids)")
    abstract suspend fun clearOther(type: PageGroup.Type, ids: List<Int>)
}
