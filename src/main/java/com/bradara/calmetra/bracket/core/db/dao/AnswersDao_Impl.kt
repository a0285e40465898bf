/*
 * Implements AnswersDao on a RoomDatabase. Every DAO method runs inside a write transaction opened
 * by performSuspending, then either passes the Answer to one of the adapters built in init or
 * prepares its own DELETE. The adapters hold only SQL and binding code, so one instance of each
 * serves all calls. Upserts combine a plain insert adapter with an update adapter, so an existing
 * row is overwritten in place.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Answer
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AnswersDao_Impl(
  __db: RoomDatabase,
) : AnswersDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfAnswer: EntityInsertAdapter<Answer>

  private val __deleteAdapterOfAnswer: EntityDeleteOrUpdateAdapter<Answer>

  private val __updateAdapterOfAnswer: EntityDeleteOrUpdateAdapter<Answer>

  private val __upsertAdapterOfAnswer: EntityUpsertAdapter<Answer>

  init {
    this.__db = __db
    this.__insertAdapterOfAnswer = AnswerInsertAdapter()
    this.__deleteAdapterOfAnswer = AnswerDeleteAdapter()
    this.__updateAdapterOfAnswer = AnswerUpdateAdapter()
    this.__upsertAdapterOfAnswer = EntityUpsertAdapter<Answer>(
      AnswerUpsertInsertAdapter(), AnswerUpsertUpdateAdapter())
  }

  public override suspend fun insert(answer: Answer): Long {
    // The flags ask for a writable connection inside a transaction, and insertAndReturnId returns
    // the row id from the INSERT OR IGNORE.
    return performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfAnswer.insertAndReturnId(_connection, answer)
      _result
    }
  }

  public override suspend fun insert(answers: List<Answer>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfAnswer.insertAndReturnIdsList(_connection, answers)
      _result
    }
  }

  /**
   * All answers are updated in one transaction, so a failure on any row also undoes the rows
   * updated before it.
   */
  public override suspend fun update(answers: List<Answer>): Unit {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfAnswer.handleMultiple(_connection, answers)
    }
  }

  public override suspend fun delete(answer: Answer): Unit {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfAnswer.handle(_connection, answer)
    }
  }

  public override suspend fun update(answer: Answer): Unit {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfAnswer.handle(_connection, answer)
    }
  }

  public override suspend fun upsert(answer: Answer): Unit {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfAnswer.upsert(_connection, answer)
    }
  }

  public override suspend fun upsert(answers: List<Answer>): Unit {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfAnswer.upsert(_connection, answers)
    }
  }

  /**
   * Deletes every answer whose question_id is not in ids. The SQL is built on each call because
   * the placeholder count equals ids.size: for ids [4, 9] it reads NOT IN (?,?) and binds 4 then
   * 9. An empty list yields NOT IN (), which SQLite treats as true, so every answer is deleted.
   */
  public override suspend fun clear(ids: List<Int>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM answers WHERE question_id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // step runs the DELETE once, and the finally block closes the statement even when binding
        // or step throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the answers of one question whose id is not in ids. questionId takes placeholder 1 and
   * the ids follow from 2. For questionId 7 and ids [1, 2], the bound values are 7, 1, 2, which
   * keeps answers 1 and 2 of question 7. An empty ids removes all answers of that question.
   */
  public override suspend fun clear(questionId: Int, ids: List<Int>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM answers WHERE question_id = ? AND id NOT IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, questionId.toLong())
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because this DAO relies on no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
