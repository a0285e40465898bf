/*
 * Implements FormGuideDao on a RoomDatabase by holding one adapter per kind of write, each pairing
 * a SQL statement with a bind routine that maps a FormGuideItem's ten fields to positional
 * parameters. Every write method runs its adapter inside performSuspending on a writable
 * connection within a transaction, while getForMatch returns a Flow that reruns its SELECT
 * whenever form_guide changes. Type and Outcome are stored as their constant names, and private
 * converters map them both ways, throwing on unknown text when reading. The column order in each
 * INSERT and UPDATE string must match the bind indices exactly.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class FormGuideDao_Impl(
  __db: RoomDatabase,
) : FormGuideDao() {
  /**
   * Database whose connections every read and write in this class runs on; it is assigned once, in
   * init.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Insert that skips a row which would break a constraint (OR IGNORE) instead of failing;
   * nullif(?, 0) turns an id of 0 into NULL, so 0 is never written as the key, while any other id,
   * e.g. 7, is bound as is.
   */
  private val __insertAdapterOfFormGuideItem: EntityInsertAdapter<FormGuideItem> = object :
      EntityInsertAdapter<FormGuideItem>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `form_guide` (`id`,`match_id`,`type`,`outcome`,`start_at`,`away_team_name`,`home_team_name`,`competition_name`,`home_team_score`,`away_team_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    // Binds in the INSERT's column order: index 1 is id and index 10 is away_team_score, so
    // reordering either the column list or these calls puts values in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: FormGuideItem) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchId.toLong())
      // A null type is bound as SQL NULL, and a present one as its constant name, e.g. AWAY as
      // "AWAY".
      val _tmpType: FormGuideItem.Type? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Type_enumToString(_tmpType))
      }
      val _tmpOutcome: FormGuideItem.Outcome? = entity.outcome
      if (_tmpOutcome == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, __Outcome_enumToString(_tmpOutcome))
      }
      // startAt is already a Long; the id, matchId and score fields are Ints that are widened to
      // Long for binding.
      statement.bindLong(5, entity.startAt)
      statement.bindText(6, entity.awayTeamName)
      statement.bindText(7, entity.homeTeamName)
      statement.bindText(8, entity.competitionName)
      statement.bindLong(9, entity.homeTeamScore.toLong())
      statement.bindLong(10, entity.awayTeamScore.toLong())
    }
  }

  /**
   * Deletes by id alone, so only the item's id has to match a stored row.
   */
  private val __deleteAdapterOfFormGuideItem: EntityDeleteOrUpdateAdapter<FormGuideItem> =
      FormGuideDeleteAdapter()

  /**
   * UPDATE OR ABORT locates the row by the item's id, which is bound again as parameter 11; if no
   * row has that id, nothing is changed.
   */
  private val __updateAdapterOfFormGuideItem: EntityDeleteOrUpdateAdapter<FormGuideItem> = object :
      EntityDeleteOrUpdateAdapter<FormGuideItem>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `form_guide` SET `id` = ?,`match_id` = ?,`type` = ?,`outcome` = ?,`start_at` = ?,`away_team_name` = ?,`home_team_name` = ?,`competition_name` = ?,`home_team_score` = ?,`away_team_score` = ? WHERE `id` = ?"

    // Uses the same ten bindings as the insert, plus the id once more for the WHERE clause;
    // without index 11 that parameter stays unbound, so the WHERE would match no row.
    protected override fun bind(statement: SQLiteStatement, entity: FormGuideItem) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchId.toLong())
      val _tmpType: FormGuideItem.Type? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Type_enumToString(_tmpType))
      }
      val _tmpOutcome: FormGuideItem.Outcome? = entity.outcome
      if (_tmpOutcome == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, __Outcome_enumToString(_tmpOutcome))
      }
      statement.bindLong(5, entity.startAt)
      statement.bindText(6, entity.awayTeamName)
      statement.bindText(7, entity.homeTeamName)
      statement.bindText(8, entity.competitionName)
      statement.bindLong(9, entity.homeTeamScore.toLong())
      statement.bindLong(10, entity.awayTeamScore.toLong())
      // Second binding of the id, for the WHERE clause; id 5 gives SET id = 5 ... WHERE id = 5, so
      // the key itself stays the same.
      statement.bindLong(11, entity.id.toLong())
    }
  }

  /**
   * Pairs a plain insert with an update: the insert is tried first, and when it hits a unique or
   * primary-key conflict the UPDATE keyed on id is run instead.
   */
  private val __upsertAdapterOfFormGuideItem: EntityUpsertAdapter<FormGuideItem> = EntityUpsertAdapter<FormGuideItem>(object :
      EntityInsertAdapter<FormGuideItem>() {
    // Has no OR IGNORE, so a key conflict raises the error that makes the upsert switch to the
    // update below.
    protected override fun createQuery(): String =
        "INSERT INTO `form_guide` (`id`,`match_id`,`type`,`outcome`,`start_at`,`away_team_name`,`home_team_name`,`competition_name`,`home_team_score`,`away_team_score`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FormGuideItem) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchId.toLong())
      val _tmpType: FormGuideItem.Type? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Type_enumToString(_tmpType))
      }
      val _tmpOutcome: FormGuideItem.Outcome? = entity.outcome
      if (_tmpOutcome == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, __Outcome_enumToString(_tmpOutcome))
      }
      statement.bindLong(5, entity.startAt)
      statement.bindText(6, entity.awayTeamName)
      statement.bindText(7, entity.homeTeamName)
      statement.bindText(8, entity.competitionName)
      statement.bindLong(9, entity.homeTeamScore.toLong())
      statement.bindLong(10, entity.awayTeamScore.toLong())
    }
  }, object : EntityDeleteOrUpdateAdapter<FormGuideItem>() {
    // Fallback for the upsert, binding the same ten columns and then the id again at parameter 11
    // for the WHERE clause.
    protected override fun createQuery(): String =
        "UPDATE `form_guide` SET `id` = ?,`match_id` = ?,`type` = ?,`outcome` = ?,`start_at` = ?,`away_team_name` = ?,`home_team_name` = ?,`competition_name` = ?,`home_team_score` = ?,`away_team_score` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FormGuideItem) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.matchId.toLong())
      val _tmpType: FormGuideItem.Type? = entity.type
      if (_tmpType == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, __Type_enumToString(_tmpType))
      }
      val _tmpOutcome: FormGuideItem.Outcome? = entity.outcome
      if (_tmpOutcome == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, __Outcome_enumToString(_tmpOutcome))
      }
      statement.bindLong(5, entity.startAt)
      statement.bindText(6, entity.awayTeamName)
      statement.bindText(7, entity.homeTeamName)
      statement.bindText(8, entity.competitionName)
      statement.bindLong(9, entity.homeTeamScore.toLong())
      statement.bindLong(10, entity.awayTeamScore.toLong())
      statement.bindLong(11, entity.id.toLong())
    }
  })

  /**
   * Each write passes isReadOnly false and inTransaction true; the single-item and list overloads
   * share the same adapter.
   */
  public override suspend fun update(item: FormGuideItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfFormGuideItem.handle(_connection, item)
  }

  public override suspend fun upsert(item: FormGuideItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfFormGuideItem.upsert(_connection, item)
  }

  /**
   * Returns the row id that the OR IGNORE insert produced for the item.
   */
  public override suspend fun insert(item: FormGuideItem): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfFormGuideItem.insertAndReturnId(_connection, item)
  }

  /**
   * A list update runs all items inside one transaction, so an exception on any item rolls back
   * the updates to the others.
   */
  public override suspend fun update(item: List<FormGuideItem>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __updateAdapterOfFormGuideItem.handleMultiple(_connection, item)
  }

  /**
   * A list upsert decides insert or update for each item separately, all within the same
   * transaction.
   */
  public override suspend fun upsert(item: List<FormGuideItem>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfFormGuideItem.upsert(_connection, item)
  }

  public override suspend fun delete(item: FormGuideItem): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfFormGuideItem.handle(_connection, item)
  }

  /**
   * Returns one id per input item, in the order of the input list.
   */
  public override suspend fun insert(item: List<FormGuideItem>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFormGuideItem.insertAndReturnIdsList(_connection, item)
  }

  /**
   * Emits a fresh list on collection and again after each change to form_guide, ordered newest
   * start_at first; a matchId with no rows gives an empty list.
   */
  public override fun getForMatch(matchId: Int): Flow<List<FormGuideItem>> {
    val _sql: String = "SELECT * FROM form_guide WHERE match_id = ? ORDER BY start_at DESC"
    // Observes the form_guide table; the block runs once per emission on a connection outside a
    // transaction.
    return createFlow(__db, false, arrayOf("form_guide")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a converter throws on unknown text.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, matchId.toLong())
        buildList {
          // Column positions are found by name once per run, so the column order of SELECT * does
          // not matter; a missing column throws.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _cursorIndexOfOutcome: Int = getColumnIndexOrThrow(_stmt, "outcome")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
          val _cursorIndexOfAwayTeamName: Int = getColumnIndexOrThrow(_stmt, "away_team_name")
          val _cursorIndexOfHomeTeamName: Int = getColumnIndexOrThrow(_stmt, "home_team_name")
          val _cursorIndexOfCompetitionName: Int = getColumnIndexOrThrow(_stmt, "competition_name")
          val _cursorIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
          val _cursorIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
          // step() moves forward one row at a time and returns false after the last row, which
          // ends the loop.
          while (_stmt.step()) {
            val _item: FormGuideItem
            val _tmpId: Int
            // Integer columns are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits of a value outside Int range.
            _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpMatchId: Int
            _tmpMatchId = _stmt.getLong(_cursorIndexOfMatchId).toInt()
            val _tmpType: FormGuideItem.Type?
            if (_stmt.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              val _tmp: String
              _tmp = _stmt.getText(_cursorIndexOfType)
              _tmpType = __Type_stringToEnum(_tmp)
            }
            val _tmpOutcome: FormGuideItem.Outcome?
            if (_stmt.isNull(_cursorIndexOfOutcome)) {
              _tmpOutcome = null
            } else {
              val _tmp_1: String
              _tmp_1 = _stmt.getText(_cursorIndexOfOutcome)
              _tmpOutcome = __Outcome_stringToEnum(_tmp_1)
            }
            val _tmpStartAt: Long
            _tmpStartAt = _stmt.getLong(_cursorIndexOfStartAt)
            val _tmpAwayTeamName: String
            _tmpAwayTeamName = _stmt.getText(_cursorIndexOfAwayTeamName)
            val _tmpHomeTeamName: String
            _tmpHomeTeamName = _stmt.getText(_cursorIndexOfHomeTeamName)
            val _tmpCompetitionName: String
            _tmpCompetitionName = _stmt.getText(_cursorIndexOfCompetitionName)
            val _tmpHomeTeamScore: Int
            _tmpHomeTeamScore = _stmt.getLong(_cursorIndexOfHomeTeamScore).toInt()
            val _tmpAwayTeamScore: Int
            _tmpAwayTeamScore = _stmt.getLong(_cursorIndexOfAwayTeamScore).toInt()
            // The constructor arguments are positional, so they must follow the parameter order
            // declared by FormGuideItem.
            _item =
                FormGuideItem(_tmpId,_tmpMatchId,_tmpType,_tmpOutcome,_tmpStartAt,_tmpAwayTeamName,_tmpHomeTeamName,_tmpCompetitionName,_tmpHomeTeamScore,_tmpAwayTeamScore)
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of one match in a single transaction; a matchId with no rows deletes nothing
   * and raises no error.
   */
  public override suspend fun clearForMatch(matchId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM form_guide WHERE match_id = ?"
    // use closes the statement after the single step that runs the DELETE.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, matchId.toLong())
      _stmt.step()
    }
  }

  /**
   * Stores each Type as its constant name; the when has no else branch, so a new constant stops
   * compilation until it is added here and in the reverse converter.
   */
  private fun __Type_enumToString(_value: FormGuideItem.Type): String = when (_value) {
    FormGuideItem.Type.HOME -> "HOME"
    FormGuideItem.Type.AWAY -> "AWAY"
  }

  /**
   * Outcome is written the same way, e.g. LOSS is stored as "LOSS".
   */
  private fun __Outcome_enumToString(_value: FormGuideItem.Outcome): String = when (_value) {
    FormGuideItem.Outcome.DRAW -> "DRAW"
    FormGuideItem.Outcome.WIN -> "WIN"
    FormGuideItem.Outcome.LOSS -> "LOSS"
  }

  /**
   * Reverses the Type mapping and is case-sensitive: text such as "home" throws
   * IllegalArgumentException, which ends that getForMatch run.
   */
  private fun __Type_stringToEnum(_value: String): FormGuideItem.Type = when (_value) {
    "HOME" -> FormGuideItem.Type.HOME
    "AWAY" -> FormGuideItem.Type.AWAY
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverses the Outcome mapping, throwing on any name other than the three stored by the
   * converter above.
   */
  private fun __Outcome_stringToEnum(_value: String): FormGuideItem.Outcome = when (_value) {
    "DRAW" -> FormGuideItem.Outcome.DRAW
    "WIN" -> FormGuideItem.Outcome.WIN
    "LOSS" -> FormGuideItem.Outcome.LOSS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Lists no type converters, since both enums are mapped by the private functions in this class.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
