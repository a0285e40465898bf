/*
 * Writes one Answer into the answers table with INSERT OR IGNORE, so a row that breaks a
 * uniqueness or other constraint is skipped instead of raising an error. Nullable fields become
 * SQL NULL, and each Images value fills two columns.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Images

internal class AnswerInsertAdapter : EntityInsertAdapter<Answer>() {
  /**
   * The 13 placeholders map one to one onto the column list, and bind must use the same positions.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `answers` (`id`,`place`,`title`,`subtitle`,`column_value`,`points`,`value`,`field`,`question_id`,`image_small`,`image_medium`,`sub_image_small`,`sub_image_medium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Answer) {
    statement.bindLong(1, entity.id.toLong())
    // Nullable text is checked first because bindText takes a non-null String; null goes in as SQL
    // NULL.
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
    // A missing Images writes NULL to both its small and medium columns, and a present one writes
    // both, so this adapter sets or clears the pair together.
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
  }
}
