/*
 * Extends the base page item DAO with one query that deletes a parent's child rows whose item_id
 * is absent from the given list.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.calmetra.core.library.dao.BaseDao
import com.bradara.calmetra.predictor.core.model.PageItem

@Dao
public abstract class PageItemDao : BaseDao<PageItem>() {
  @Query(value = "DELETE FROM page_items WHERE parent_item_id = :id AND item_id NOT IN (:ids)")
  public abstract suspend fun clearOther(id: Int, ids: List<Int>)
}
