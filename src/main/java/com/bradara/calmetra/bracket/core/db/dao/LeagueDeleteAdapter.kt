/*
 * Deletes a single league row by primary key: Room runs the DELETE statement with the entity's id
 * bound to its one placeholder.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.League

class LeagueDeleteAdapter : EntityDeleteOrUpdateAdapter<League>() {

  override fun createQuery() = "DELETE FROM `leagues` WHERE `id` = ?"

  override fun bind(statement: SQLiteStatement, entity: League) {
    statement.bindLong(1, entity.id.toLong())
  }

}
