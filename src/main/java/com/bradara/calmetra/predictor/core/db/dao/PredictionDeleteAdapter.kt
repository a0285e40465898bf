/*
 * Binds a prediction's id into a DELETE of the predictions row with that primary key; other fields
 * are ignored, and an id with no row deletes nothing.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Prediction

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PredictionDeleteAdapter() : EntityDeleteOrUpdateAdapter<Prediction>() {
  protected override fun createQuery(): String = "DELETE FROM `predictions` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Prediction) {
    statement.bindLong(1, entity.id.toLong())
  }
}
