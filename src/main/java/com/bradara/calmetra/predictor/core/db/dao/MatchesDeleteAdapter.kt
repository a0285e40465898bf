/*
 * Supplies the delete statement for matches, binding only the entity's id as the WHERE key, so the
 * other fields of the Match do not affect which row is removed.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Match

class MatchesDeleteAdapter : EntityDeleteOrUpdateAdapter<Match>() {
    override fun createQuery(): String {
        return "DELETE FROM `matches` WHERE `id` = ?"

    }

    override fun bind(statement: SQLiteStatement, entity: Match) {
        statement.bindLong(1, entity.id.toLong())
    }
}
