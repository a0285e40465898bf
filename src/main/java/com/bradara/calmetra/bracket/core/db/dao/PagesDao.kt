/*
 * Room DAO for page_groups that inherits its basic writes from BaseDao. It streams the groups of
 * one type together with their items, and it deletes the groups of a type whose ids are not
 * listed.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.calmetra.bracket.core.model.PageGroup
import com.bradara.calmetra.bracket.core.model.PageGroup.Type
import com.bradara.calmetra.bracket.core.model.PageGroupWithItems
import com.bradara.calmetra.core.library.dao.BaseDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class PagesDao : BaseDao<PageGroup>() {

    @Transaction
    @Query("SELECT * FROM page_groups WHERE type = :type")
    abstract fun getPageData(
        type: Type
    ): Flow<List<PageGroupWithItems>>
    /**
     * Suppresses an emission when the list equals the previous one, for example when a table write
     * leaves the result unchanged.
     */
    fun getPageDataChanged(
        type: Type = Type.APP_TUTORIAL
    ) = getPageData(type).distinctUntilChanged()

    @Query("DELETE FROM page_groups WHERE type == :type AND id NOT IN (:ids)")
    abstract suspend fun clearOther(type: Type, ids: List<Int>)
}
