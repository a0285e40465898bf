/*
 * Deletes the answers row whose id and question_id both match the given Answer.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Answer

internal class AnswerDeleteAdapter : EntityDeleteOrUpdateAdapter<Answer>() {
  protected override fun createQuery(): String =
      "DELETE FROM `answers` WHERE `id` = ? AND `question_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Answer) {
    // Placeholder 1 takes the id and placeholder 2 the question_id, in the order of the WHERE
    // clause.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.questionId.toLong())
  }
}
