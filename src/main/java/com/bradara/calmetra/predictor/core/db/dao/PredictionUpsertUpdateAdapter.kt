/*
 * Supplies the update half of the upsert, used when the insert clashes with an existing id. It
 * sets all eight columns on the row with the entity's id, binding the id a second time as the
 * ninth parameter for the WHERE clause. Unlike the plain update adapter it has no OR ABORT clause,
 * so SQLite's default conflict handling applies.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Prediction

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PredictionUpsertUpdateAdapter() : EntityDeleteOrUpdateAdapter<Prediction>() {
  protected override fun createQuery(): String =
      "UPDATE `predictions` SET `id` = ?,`joker` = ?,`points` = ?,`live_points` = ?,`has_perfect_score` = ?,`has_perfect_score_and_bonus` = ?,`match_id` = ?,`user_id` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Prediction) {
    statement.bindLong(1, entity.id.toLong())
    val _tmp: Int = if (entity.joker) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    statement.bindLong(3, entity.points.toLong())
    statement.bindLong(4, entity.livePoints.toLong())
    val _tmp_1: Int = if (entity.hasPerfectScore) 1 else 0
    statement.bindLong(5, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.hasPerfectScoreAndBonus) 1 else 0
    statement.bindLong(6, _tmp_2.toLong())
    statement.bindLong(7, entity.matchId.toLong())
    statement.bindLong(8, entity.userId.toLong())
    statement.bindLong(9, entity.id.toLong())
  }
}
