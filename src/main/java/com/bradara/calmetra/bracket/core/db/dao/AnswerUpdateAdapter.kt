/*
 * Rewrites every column of one answers row from an Answer, finding the row by the Answer's own id
 * and question_id. UPDATE OR ABORT makes a constraint failure undo this statement and raise an
 * error. Because the WHERE key comes from the same entity as the SET values, the key columns are
 * written back unchanged. An Answer with no stored row updates nothing.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Images

internal class AnswerUpdateAdapter : EntityDeleteOrUpdateAdapter<Answer>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `answers` SET `id` = ?,`place` = ?,`title` = ?,`subtitle` = ?,`column_value` = ?,`points` = ?,`value` = ?,`field` = ?,`question_id` = ?,`image_small` = ?,`image_medium` = ?,`sub_image_small` = ?,`sub_image_medium` = ? WHERE `id` = ? AND `question_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: Answer) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpPlace: String? = entity.place
    if (_tmpPlace == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPlace)
    }
    statement.bindText(3, entity.title)
    val _tmpSubtitle: String? = entity.subtitle
    if (_tmpSubtitle == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSubtitle)
    }
    val _tmpColumnValue: Int? = entity.columnValue
    if (_tmpColumnValue == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpColumnValue.toLong())
    }
    statement.bindLong(6, entity.points.toLong())
    statement.bindLong(7, entity.value.toLong())
    statement.bindText(8, entity.field)
    statement.bindLong(9, entity.questionId.toLong())
    val _tmpImage: Images? = entity.image
    if (_tmpImage != null) {
      statement.bindText(10, _tmpImage.small)
      statement.bindText(11, _tmpImage.medium)
    } else {
      statement.bindNull(10)
      statement.bindNull(11)
    }
    val _tmpSubImage: Images? = entity.subImage
    if (_tmpSubImage != null) {
      statement.bindText(12, _tmpSubImage.small)
      statement.bindText(13, _tmpSubImage.medium)
    } else {
      statement.bindNull(12)
      statement.bindNull(13)
    }
    // Placeholders 14 and 15 belong to the WHERE clause and repeat the values at positions 1 and
    // 9, so the update targets the row with this Answer's key.
    statement.bindLong(14, entity.id.toLong())
    statement.bindLong(15, entity.questionId.toLong())
  }
}
