/*
 * Builds the delete statement for page items, matching rows by id alone, so the other fields of
 * the passed item have no effect.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PageItem

internal class PageItemDeleteAdapter : EntityDeleteOrUpdateAdapter<PageItem>() {
  public override fun createQuery(): String = "DELETE FROM `page_items` WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PageItem) {
    statement.bindLong(1, entity.id.toLong())
  }
}
