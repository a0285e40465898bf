/*
 * Deletes one League row from the leagues table, matching only on its id.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.predictor.core.model.League

class LeagueDeleteAdapter : EntityDeleteOrUpdateAdapter<League>() {

    override fun createQuery(): String {
        return "DELETE FROM `leagues`" +
                " WHERE" +
                " `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: League) {
        // Index 1 is the single placeholder in the WHERE clause; the Int id is widened because
        // SQLite binds integers as Long.
        statement.bindLong(1, entity.id.toLong())
    }
}
