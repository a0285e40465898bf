/*
 * Supplies the delete statement FormGuideDao_Impl uses for form_guide rows; it matches only on id,
 * so the item's other fields do not affect which row is removed.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.FormGuideItem

internal class FormGuideDeleteAdapter : EntityDeleteOrUpdateAdapter<FormGuideItem>() {

    override fun createQuery(): String = "DELETE FROM `form_guide` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: FormGuideItem) {
        statement.bindLong(1, entity.id.toLong())
    }
}
