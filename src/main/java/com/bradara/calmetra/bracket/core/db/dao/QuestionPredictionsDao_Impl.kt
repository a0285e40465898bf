/*
 * Implements the question prediction data access against the `question_predictions` table. Four
 * statement adapters are built once in `init`, each holding its SQL and the code that binds entity
 * fields to it: insert-or-ignore, delete by id, update by id, and upsert. Every suspending write
 * method passes one of them a connection inside a write transaction. Reads go the other way:
 * `all()` returns a Flow that reruns the SELECT whenever the table is reported changed and maps
 * each row back into a `QuestionPrediction`. In every adapter the bind positions must follow the
 * column order written in its query.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.QuestionPrediction

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class QuestionPredictionsDao_Impl(
  db: RoomDatabase,
) : QuestionPredictionsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfQuestionPrediction: EntityInsertAdapter<QuestionPrediction>

  private val __deleteAdapterOfQuestionPrediction: EntityDeleteOrUpdateAdapter<QuestionPrediction>

  private val __updateAdapterOfQuestionPrediction: EntityDeleteOrUpdateAdapter<QuestionPrediction>

  private val __upsertAdapterOfQuestionPrediction: EntityUpsertAdapter<QuestionPrediction>
  init {
    this.__db = db
    // OR IGNORE means a row that hits a constraint, such as an existing id, is skipped without an
    // error instead of replacing the stored row.
    this.__insertAdapterOfQuestionPrediction = object : EntityInsertAdapter<QuestionPrediction>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `question_predictions` (`id`,`question_id`,`points`,`type`,`field`,`value`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: QuestionPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionId.toLong())
        val _tmpPoints: Int? = entity.points
        // A null `points` is stored as SQL NULL, not 0, so `all()` can tell the two apart through
        // `isNull`.
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.field)
        // The ids and value are Kotlin Ints widened to Long for binding, and `all()` narrows them
        // back with `toInt`.
        statement.bindLong(6, entity.value.toLong())
      }
    }
    // Only the primary key is bound, so the entity's other fields play no part in which row is
    // deleted.
    this.__deleteAdapterOfQuestionPrediction = object :
        EntityDeleteOrUpdateAdapter<QuestionPrediction>() {
      public override fun createQuery(): String =
          "DELETE FROM `question_predictions` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: QuestionPrediction) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Rewrites every column of the row whose id matches, and changes nothing when no row has that
    // id. A constraint conflict aborts the statement.
    this.__updateAdapterOfQuestionPrediction = object :
        EntityDeleteOrUpdateAdapter<QuestionPrediction>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `question_predictions` SET `id` = ?,`question_id` = ?,`points` = ?,`type` = ?,`field` = ?,`value` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: QuestionPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionId.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.field)
        statement.bindLong(6, entity.value.toLong())
        // Slot 7 fills the WHERE clause with the same id as slot 1, so the key of the matched row
        // stays as it is.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    // The upsert pairs a plain INSERT, which has no conflict clause and so fails on a duplicate
    // id, with an UPDATE by id. The upsert adapter tries the insert first and runs the update when
    // the insert fails on a unique-key conflict.
    this.__upsertAdapterOfQuestionPrediction = EntityUpsertAdapter<QuestionPrediction>(object :
        EntityInsertAdapter<QuestionPrediction>() {
      public override fun createQuery(): String =
          "INSERT INTO `question_predictions` (`id`,`question_id`,`points`,`type`,`field`,`value`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: QuestionPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionId.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.field)
        statement.bindLong(6, entity.value.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<QuestionPrediction>() {
      public override fun createQuery(): String =
          "UPDATE `question_predictions` SET `id` = ?,`question_id` = ?,`points` = ?,`type` = ?,`field` = ?,`value` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: QuestionPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionId.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.field)
        statement.bindLong(6, entity.value.toLong())
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  public override suspend fun insert(prediction: QuestionPrediction): Long {
    // The arguments mean not read-only and inside a transaction, so each write method holds a
    // write transaction for its whole batch.
    val _result: Long = performSuspending(__db, false, true) { _connection ->
      val _result_1: Long = __insertAdapterOfQuestionPrediction.insertAndReturnId(_connection,
          prediction)
      _result_1
    }
    return _result
  }

  /**
   * Returns one id per input element in the same order, and a failure part way through rolls back
   * the whole list.
   */
  public override suspend fun insert(predictions: List<QuestionPrediction>): List<Long> {
    val _result: List<Long> = performSuspending(__db, false, true) { _connection ->
      val _result_1: List<Long> =
          __insertAdapterOfQuestionPrediction.insertAndReturnIdsList(_connection, predictions)
      _result_1
    }
    return _result
  }

  public override suspend fun delete(prediction: QuestionPrediction) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfQuestionPrediction.handle(_connection, prediction)
    }
  }

  public override suspend fun update(prediction: QuestionPrediction) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfQuestionPrediction.handle(_connection, prediction)
    }
  }

  /**
   * Each element is updated by its own id, and all of them run in the single transaction opened
   * above.
   */
  public override suspend fun update(predictions: List<QuestionPrediction>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfQuestionPrediction.handleMultiple(_connection, predictions)
    }
  }

  public override suspend fun upsert(prediction: QuestionPrediction) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfQuestionPrediction.upsert(_connection, prediction)
    }
  }

  /**
   * Each element takes the insert-then-update path on its own, and all of them share one
   * transaction.
   */
  public override suspend fun upsert(predictions: List<QuestionPrediction>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfQuestionPrediction.upsert(_connection, predictions)
    }
  }

  /**
   * Removes every row of the table, and each live `all()` Flow then emits an empty list.
   */
  public override suspend fun clear() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM question_predictions")
      // The statement is closed in `finally`, so it is released even when `step` throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun all(): Flow<List<QuestionPrediction>> {
    val _sql: String = "SELECT * FROM question_predictions"
    // The table name is what the Flow watches. Any committed write to `question_predictions` makes
    // it run this block again and emit a fresh full list.
    return createFlow(__db, false, arrayOf("question_predictions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before any row is read, and a missing column throws
        // at once instead of yielding wrong fields.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "question_id")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfField: Int = getColumnIndexOrThrow(_stmt, "field")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<QuestionPrediction> = mutableListOf<QuestionPrediction>()
        // `step` returns true for each row and false when the rows run out, so an empty table
        // yields an empty list.
        while (_stmt.step()) {
          val _item: QuestionPrediction
          val _tmpId: Int
          // A stored value outside the Int range is truncated by `toInt` rather than rejected.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpQuestionId: Int
          _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          }
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpField: String
          _tmpField = _stmt.getText(_columnIndexOfField)
          val _tmpValue: Int
          _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          _item = QuestionPrediction(_tmpId, _tmpQuestionId, _tmpPoints, _tmpType, _tmpField,
              _tmpValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column maps to Int, Int? or String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
