/*
 * Implements PointsPhaseDao on a Room database. Writes of PointsPhase rows go through four
 * statement adapters that the constructor builds once, and each write runs inside a suspending
 * write transaction. Reads come back as Flows that Room runs again whenever one of the tables they
 * name changes. all() maps each points_phases row straight to a PointsPhase. withSlots() reads the
 * same rows twice: it first collects their ids as keys, then bulk-loads related points slots,
 * phases and questions into maps keyed by those ids, and finally joins each row with them into a
 * PointsPhaseFull. The private fetch helpers fill the maps they are given in place, and two
 * helpers decode stored text into enum values.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.PointsPhase
import com.bradara.calmetra.bracket.core.model.PointsPhaseFull
import com.bradara.calmetra.bracket.core.model.PointsSlot
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.Question.CurrentState
import com.bradara.calmetra.bracket.core.model.Question.PopupConfig
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PointsPhaseDao_Impl(
  __db: RoomDatabase,
) : PointsPhaseDao() {
  /**
   * Source of connections for every call: performSuspending and createFlow each take a connection
   * from it for the length of one call.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose id already exists is left as it is and no error is
   * raised.
   */
  private val __insertAdapterOfPointsPhase: EntityInsertAdapter<PointsPhase>

  /**
   * Matches on the id column alone, so the other fields of the entity passed in have no effect on
   * which row is removed.
   */
  private val __deleteAdapterOfPointsPhase: EntityDeleteOrUpdateAdapter<PointsPhase>

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfPointsPhase: EntityDeleteOrUpdateAdapter<PointsPhase>

  /**
   * Tries a plain INSERT first and, when that fails on a uniqueness conflict, runs the paired
   * UPDATE for the same entity instead.
   */
  private val __upsertAdapterOfPointsPhase: EntityUpsertAdapter<PointsPhase>
  init {
    this.__db = __db
    this.__insertAdapterOfPointsPhase = object : EntityInsertAdapter<PointsPhase>() {
      // The ten placeholders are bound in this column order by bind below, so any change to the
      // column list must be matched there position by position.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `points_phases` (`id`,`questions_total_picks`,`questions_correct_picks`,`is_finished`,`to_be_confirmed`,`total_picks`,`correct_picks`,`points`,`bonus_prediction_points`,`bracket_points`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointsPhase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionsTotalPicks.toLong())
        statement.bindLong(3, entity.questionsCorrectPicks.toLong())
        // Booleans are stored as 1 for true and 0 for false, because SQLite has no boolean type.
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.toBeConfirmed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.totalPicks.toLong())
        statement.bindLong(7, entity.correctPicks.toLong())
        statement.bindLong(8, entity.points.toLong())
        // Column 9 is bonus_prediction_points but is filled from questionsPoints; both read paths
        // map the same column back to that property, so the pairing must change on both sides
        // together.
        statement.bindLong(9, entity.questionsPoints.toLong())
        statement.bindLong(10, entity.bracketPoints.toLong())
      }
    }
    this.__deleteAdapterOfPointsPhase = object : EntityDeleteOrUpdateAdapter<PointsPhase>() {
      protected override fun createQuery(): String = "DELETE FROM `points_phases` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsPhase) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPointsPhase = object : EntityDeleteOrUpdateAdapter<PointsPhase>() {
      // OR ABORT makes a constraint violation cancel this one statement and raise an error;
      // changes made earlier in the surrounding transaction stay pending until that transaction
      // ends.
      protected override fun createQuery(): String = "UPDATE OR ABORT `points_phases` SET `id` = ?,`questions_total_picks` = ?,`questions_correct_picks` = ?,`is_finished` = ?,`to_be_confirmed` = ?,`total_picks` = ?,`correct_picks` = ?,`points` = ?,`bonus_prediction_points` = ?,`bracket_points` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsPhase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionsTotalPicks.toLong())
        statement.bindLong(3, entity.questionsCorrectPicks.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.toBeConfirmed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.totalPicks.toLong())
        statement.bindLong(7, entity.correctPicks.toLong())
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.questionsPoints.toLong())
        statement.bindLong(10, entity.bracketPoints.toLong())
        // The eleventh placeholder is the WHERE id. The same id goes into SET and WHERE, so an
        // update can never move a row to a new id, and an entity whose id has no row changes
        // nothing.
        statement.bindLong(11, entity.id.toLong())
      }
    }
    this.__upsertAdapterOfPointsPhase = EntityUpsertAdapter<PointsPhase>(object : EntityInsertAdapter<PointsPhase>() {
      // Has no conflict clause, so an existing id makes this INSERT fail with a constraint error;
      // the upsert adapter relies on that error to switch to the UPDATE below.
      protected override fun createQuery(): String = "INSERT INTO `points_phases` (`id`,`questions_total_picks`,`questions_correct_picks`,`is_finished`,`to_be_confirmed`,`total_picks`,`correct_picks`,`points`,`bonus_prediction_points`,`bracket_points`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointsPhase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionsTotalPicks.toLong())
        statement.bindLong(3, entity.questionsCorrectPicks.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.toBeConfirmed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.totalPicks.toLong())
        statement.bindLong(7, entity.correctPicks.toLong())
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.questionsPoints.toLong())
        statement.bindLong(10, entity.bracketPoints.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PointsPhase>() {
      // Update half of the upsert, used only after the insert above has failed on a conflict for
      // the same entity.
      protected override fun createQuery(): String = "UPDATE `points_phases` SET `id` = ?,`questions_total_picks` = ?,`questions_correct_picks` = ?,`is_finished` = ?,`to_be_confirmed` = ?,`total_picks` = ?,`correct_picks` = ?,`points` = ?,`bonus_prediction_points` = ?,`bracket_points` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsPhase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.questionsTotalPicks.toLong())
        statement.bindLong(3, entity.questionsCorrectPicks.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.toBeConfirmed) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.totalPicks.toLong())
        statement.bindLong(7, entity.correctPicks.toLong())
        statement.bindLong(8, entity.points.toLong())
        statement.bindLong(9, entity.questionsPoints.toLong())
        statement.bindLong(10, entity.bracketPoints.toLong())
        statement.bindLong(11, entity.id.toLong())
      }
    })
  }

  /**
   * The false/true arguments ask for a writable connection inside a transaction. Returns the new
   * rowid; because of OR IGNORE, Room reports -1 when an existing id made SQLite skip the row.
   */
  public override suspend fun insert(phase: PointsPhase): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfPointsPhase.insertAndReturnId(_connection, phase)
    _result
  }

  /**
   * Returns one id per element, in list order, with -1 for each skipped element. Every element is
   * inserted in the same transaction, so an exception rolls back the rows this call already wrote.
   * An empty list gives an empty list.
   */
  public override suspend fun insert(list: List<PointsPhase>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPointsPhase.insertAndReturnIdsList(_connection,
        list)
    _result
  }

  /**
   * Either inserts the row or, if its id is taken, overwrites every column of the existing row, so
   * the stored row ends up equal to the entity.
   */
  public override suspend fun upsert(phase: PointsPhase): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPointsPhase.upsert(_connection, phase)
  }

  /**
   * Upserts each element in turn inside one transaction. A later element with the same id as an
   * earlier one overwrites it, so the last one wins.
   */
  public override suspend fun upsert(list: List<PointsPhase>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPointsPhase.upsert(_connection, list)
  }

  /**
   * An entity whose id matches no row leaves the table unchanged without error; the number of
   * affected rows is not passed back to the caller.
   */
  public override suspend fun update(phase: PointsPhase): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPointsPhase.handle(_connection, phase)
  }

  /**
   * Runs the same UPDATE once per element inside one transaction.
   */
  public override suspend fun update(list: List<PointsPhase>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPointsPhase.handleMultiple(_connection, list)
  }

  /**
   * Deletes by primary key only; deleting an id that is not stored is a no-op.
   */
  public override suspend fun delete(phase: PointsPhase): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfPointsPhase.handle(_connection, phase)
  }

  /**
   * Emits the whole table and emits again each time points_phases is invalidated. The query has no
   * ORDER BY, so the row order is whatever SQLite returns.
   */
  public override fun all(): Flow<List<PointsPhase>> {
    val _sql: String = "SELECT * FROM points_phases"
    return createFlow(__db, false, arrayOf("points_phases")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * follows the table's column order. A
        // missing column makes this throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestionsTotalPicks: Int = getColumnIndexOrThrow(_stmt,
            "questions_total_picks")
        val _columnIndexOfQuestionsCorrectPicks: Int = getColumnIndexOrThrow(_stmt,
            "questions_correct_picks")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfToBeConfirmed: Int = getColumnIndexOrThrow(_stmt, "to_be_confirmed")
        val _columnIndexOfTotalPicks: Int = getColumnIndexOrThrow(_stmt, "total_picks")
        val _columnIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "correct_picks")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfQuestionsPoints: Int = getColumnIndexOrThrow(_stmt,
            "bonus_prediction_points")
        val _columnIndexOfBracketPoints: Int = getColumnIndexOrThrow(_stmt, "bracket_points")
        val _result: MutableList<PointsPhase> = mutableListOf()
        while (_stmt.step()) {
          val _item: PointsPhase
          val _tmpId: Int
          // SQLite hands back a 64-bit value and toInt keeps only the low 32 bits. For example,
          // 4294967297 stored here is read as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpQuestionsTotalPicks: Int
          _tmpQuestionsTotalPicks = _stmt.getLong(_columnIndexOfQuestionsTotalPicks).toInt()
          val _tmpQuestionsCorrectPicks: Int
          _tmpQuestionsCorrectPicks = _stmt.getLong(_columnIndexOfQuestionsCorrectPicks).toInt()
          val _tmpIsFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          // Any non-zero value counts as true, so a stored 2 also reads as true; only 0 reads as
          // false.
          _tmpIsFinished = _tmp != 0
          val _tmpToBeConfirmed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfToBeConfirmed).toInt()
          _tmpToBeConfirmed = _tmp_1 != 0
          val _tmpTotalPicks: Int
          _tmpTotalPicks = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
          val _tmpCorrectPicks: Int
          _tmpCorrectPicks = _stmt.getLong(_columnIndexOfCorrectPicks).toInt()
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpQuestionsPoints: Int
          // bonus_prediction_points goes into the questionsPoints property, mirroring how the
          // adapters write it.
          _tmpQuestionsPoints = _stmt.getLong(_columnIndexOfQuestionsPoints).toInt()
          val _tmpBracketPoints: Int
          _tmpBracketPoints = _stmt.getLong(_columnIndexOfBracketPoints).toInt()
          _item =
              PointsPhase(_tmpId,_tmpQuestionsTotalPicks,_tmpQuestionsCorrectPicks,_tmpIsFinished,_tmpToBeConfirmed,_tmpTotalPicks,_tmpCorrectPicks,_tmpPoints,_tmpQuestionsPoints,_tmpBracketPoints)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so that the statement is released even when a column lookup or a row
        // mapping throws.
        _stmt.close()
      }
    }
  }

  public override fun withSlots(): Flow<List<PointsPhaseFull>> {
    val _sql: String = "SELECT * FROM points_phases"
    // The true flag runs the whole read in one transaction, so both passes over points_phases and
    // the three relation queries read the same data. Naming all four tables makes a change to any
    // of them run the query again.
    return createFlow(__db, true, arrayOf("points_slots", "phases", "questions", "points_phases"))
        { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfQuestionsTotalPicks: Int = getColumnIndexOrThrow(_stmt,
            "questions_total_picks")
        val _columnIndexOfQuestionsCorrectPicks: Int = getColumnIndexOrThrow(_stmt,
            "questions_correct_picks")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfToBeConfirmed: Int = getColumnIndexOrThrow(_stmt, "to_be_confirmed")
        val _columnIndexOfTotalPicks: Int = getColumnIndexOrThrow(_stmt, "total_picks")
        val _columnIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "correct_picks")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfQuestionsPoints: Int = getColumnIndexOrThrow(_stmt,
            "bonus_prediction_points")
        val _columnIndexOfBracketPoints: Int = getColumnIndexOrThrow(_stmt, "bracket_points")
        // All three maps are keyed by the points phase id. The slots map starts each key with an
        // empty list, and the other two start each key with null.
        val _collectionSlots: LongSparseArray<MutableList<PointsSlot>> =
            LongSparseArray<MutableList<PointsSlot>>()
        val _collectionPhase: LongSparseArray<Phase?> = LongSparseArray<Phase?>()
        val _collectionQuestion: LongSparseArray<Question?> = LongSparseArray<Question?>()
        // First pass collects the phase ids, the relations are then loaded in bulk
        // and the second pass builds the results.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // The containsKey check keeps a single list per id, so rows that repeat an id share one
          // list and do not replace it.
          if (!_collectionSlots.containsKey(_tmpKey)) {
            _collectionSlots.put(_tmpKey, mutableListOf())
          }
          // Storing null only registers the key; the fetch helpers later replace it for ids that
          // have a match.
          _collectionPhase.put(_stmt.getLong(_columnIndexOfId), null)
          _collectionQuestion.put(_stmt.getLong(_columnIndexOfId), null)
        }
        // Rewinds the statement so that the second step loop visits the same rows again from the
        // first one.
        _stmt.reset()
        // Each fetch fills its map in place. A key with no related row keeps its empty list or its
        // null.
        fetchPointsSlots(_connection, _collectionSlots)
        // Looks up the phases whose own id equals the points phase id.
        fetchPhases(_connection, _collectionPhase)
        // Looks up the questions whose phase_id equals the points phase id.
        fetchQuestions(_connection, _collectionQuestion)
        val _result: MutableList<PointsPhaseFull> = mutableListOf()
        while (_stmt.step()) {
          val _item: PointsPhaseFull
          val _tmpPhase: PointsPhase
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpQuestionsTotalPicks: Int
          _tmpQuestionsTotalPicks = _stmt.getLong(_columnIndexOfQuestionsTotalPicks).toInt()
          val _tmpQuestionsCorrectPicks: Int
          _tmpQuestionsCorrectPicks = _stmt.getLong(_columnIndexOfQuestionsCorrectPicks).toInt()
          val _tmpIsFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp != 0
          val _tmpToBeConfirmed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfToBeConfirmed).toInt()
          _tmpToBeConfirmed = _tmp_1 != 0
          val _tmpTotalPicks: Int
          _tmpTotalPicks = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
          val _tmpCorrectPicks: Int
          _tmpCorrectPicks = _stmt.getLong(_columnIndexOfCorrectPicks).toInt()
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpQuestionsPoints: Int
          _tmpQuestionsPoints = _stmt.getLong(_columnIndexOfQuestionsPoints).toInt()
          val _tmpBracketPoints: Int
          _tmpBracketPoints = _stmt.getLong(_columnIndexOfBracketPoints).toInt()
          _tmpPhase =
              PointsPhase(_tmpId,_tmpQuestionsTotalPicks,_tmpQuestionsCorrectPicks,_tmpIsFinished,_tmpToBeConfirmed,_tmpTotalPicks,_tmpCorrectPicks,_tmpPoints,_tmpQuestionsPoints,_tmpBracketPoints)
          val _tmpSlotsCollection: MutableList<PointsSlot>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Every id seen in the second pass was given a list in the first pass, so the map holds
          // a list for it here; if it did not, checkNotNull would throw IllegalStateException.
          _tmpSlotsCollection = checkNotNull(_collectionSlots.get(_tmpKey_1))
          val _tmpPhaseCollection: Phase?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Null when no phase row had this id.
          _tmpPhaseCollection = _collectionPhase.get(_tmpKey_2)
          val _tmpQuestionCollection: Question?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          // Null when no question row had this phase_id.
          _tmpQuestionCollection = _collectionQuestion.get(_tmpKey_3)
          _item =
              PointsPhaseFull(_tmpPhase,_tmpSlotsCollection,_tmpPhaseCollection,_tmpQuestionCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of points_phases in one statement inside a write transaction. Only
   * points_phases appears in the statement itself.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM points_phases"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Requires an exact, case-sensitive match. For example, "groups" throws, and the exception ends
   * the withSlots read that is decoding the row.
   */
  private fun stringToType(_value: String): Phase.Type {
    return when (_value) {
      "GROUPS" -> Phase.Type.GROUPS
      "KNOCKOUT" -> Phase.Type.KNOCKOUT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
  }

  /**
   * Same exact-match rule as stringToType: any text other than the four names throws
   * IllegalArgumentException.
   */
  private fun stringToCategory(_value: String): Question.Category {
    return when (_value) {
      "PLAYER" -> Question.Category.PLAYER
      "YESORNO" -> Question.Category.YESORNO
      "TEAM" -> Question.Category.TEAM
      "AMOUNT" -> Question.Category.AMOUNT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
  }

  /**
   * Replaces the null value of each key in _map with the phase whose id equals that key. Keys with
   * no matching phase stay null, and an empty map returns without a query.
   */
  private fun fetchPhases(_connection: SQLiteConnection, _map: LongSparseArray<Phase?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // Splits the keys into chunks of at most 999, which is SQLite's long-standing default limit
      // on bound parameters, and calls this method for each chunk. For example, 2500 keys run as
      // 999, 999 and 502. The false flag marks single values, not lists.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchPhases(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the positions 0 to 8 that are used as column indexes below.
    _stringBuilder.append("SELECT `id`,`type`,`name`,`name_abbr`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress` FROM `phases` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one "?" per key, separated by commas; three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // Parameter indexes start at 1, while keyAt indexes start at 0.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 rather than throwing. In that case the method returns with every
      // value still null, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfNameAbbr: Int = 3
      val _columnIndexOfOrder: Int = 4
      val _columnIndexOfIsFinished: Int = 5
      val _columnIndexOfStartAt: Int = 6
      val _columnIndexOfEndAt: Int = 7
      val _columnIndexOfIsInProgress: Int = 8
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose id was not asked for are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Phase
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpType_1: Phase.Type?
          _tmpType_1 = if (_tmpType != null) {
            // A NULL type column gives a null Phase.Type; any other text goes through stringToType
            // and can throw.
            stringToType(_tmpType)
          } else {
            null
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameAbbr: String?
          if (_stmt.isNull(_columnIndexOfNameAbbr)) {
            _tmpNameAbbr = null
          } else {
            _tmpNameAbbr = _stmt.getText(_columnIndexOfNameAbbr)
          }
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpIsFinished: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp != 0
          val _tmpStartAt: String
          // start_at and end_at are read as text here, while fetchQuestions reads the columns with
          // the same names in questions as Long.
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          val _tmpIsInProgress: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
          _tmpIsInProgress = _tmp_1 != 0
          _item_1 =
              Phase(_tmpId,_tmpType_1,_tmpName,_tmpNameAbbr,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
          // Replaces the null placeholder for this key with the loaded phase.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to the lists already in _map instead of replacing them, so each key must already hold
   * a list. withSlots creates these lists in its first pass.
   */
  private fun fetchPointsSlots(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<PointsSlot>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      // The true flag tells the chunking helper that the values are lists, so each chunk's lists
      // are carried back to the caller's map.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchPointsSlots(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`points`,`general`,`bonus`,`is_late`,`phase_id`,`bonus_points_winner_teams` FROM `points_slots` WHERE `phase_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // phase_id is the column that links a slot to the keys in _map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "phase_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPoints: Int = 1
      val _columnIndexOfGeneral: Int = 2
      val _columnIndexOfBonus: Int = 3
      val _columnIndexOfIsLate: Int = 4
      val _columnIndexOfPhaseId: Int = 5
      val _columnIndexOfBonusPointsWinnerTeams: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // get returns null for a phase_id that was not requested, and that row is skipped.
        val _tmpRelation: MutableList<PointsSlot>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PointsSlot
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // points and general may be NULL and become null; bonus and is_late are read as
          // non-null.
          val _tmpPoints: Int?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          }
          val _tmpGeneral: Int?
          if (_stmt.isNull(_columnIndexOfGeneral)) {
            _tmpGeneral = null
          } else {
            _tmpGeneral = _stmt.getLong(_columnIndexOfGeneral).toInt()
          }
          val _tmpBonus: Int
          _tmpBonus = _stmt.getLong(_columnIndexOfBonus).toInt()
          val _tmpIsLate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLate).toInt()
          _tmpIsLate = _tmp != 0
          _item_1 = PointsSlot(_tmpId,_tmpPoints,_tmpGeneral,_tmpBonus,_tmpIsLate)
          // phaseId and bonusPointsWinnerTeams are set as properties after construction, because
          // the constructor does not take them.
          _item_1.phaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          _item_1.bonusPointsWinnerTeams = _stmt.getText(_columnIndexOfBonusPointsWinnerTeams)
          // Slots are appended in the order the rows are returned; the query has no ORDER BY.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores one Question per phase id in _map. Keys with no matching question stay null, and an
   * empty map returns without a query.
   */
  private fun fetchQuestions(_connection: SQLiteConnection, _map: LongSparseArray<Question?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchQuestions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The 17 columns include four options_popup_config columns and two current_state columns.
    // These are rebuilt below into nested PopupConfig and CurrentState objects.
    _stringBuilder.append("SELECT `id`,`phase_name`,`phase_name_abbr`,`phase_id`,`start_at`,`end_at`,`is_public`,`can_predict`,`type`,`question`,`category`,`options_popup_config_title`,`options_popup_config_message`,`options_popup_config_column_title`,`options_popup_config_bottom_info`,`current_state_title`,`current_state_value` FROM `questions` WHERE `phase_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "phase_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPhaseName: Int = 1
      val _columnIndexOfPhaseNameAbbr: Int = 2
      val _columnIndexOfPhaseId: Int = 3
      val _columnIndexOfStartAt: Int = 4
      val _columnIndexOfEndAt: Int = 5
      val _columnIndexOfIsPublic: Int = 6
      val _columnIndexOfCanPredict: Int = 7
      val _columnIndexOfType: Int = 8
      val _columnIndexOfQuestion: Int = 9
      val _columnIndexOfCategory: Int = 10
      // Indexes 11 and 15 both hold titles: 11 is options_popup_config_title and 15 is
      // current_state_title.
      val _columnIndexOfTitle: Int = 11
      val _columnIndexOfMessage: Int = 12
      val _columnIndexOfColumnTitle: Int = 13
      val _columnIndexOfBottomInfo: Int = 14
      val _columnIndexOfTitle_1: Int = 15
      val _columnIndexOfCurrentStateValue: Int = 16
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Each matching row puts its Question under its phase_id. When several questions share a
        // phase_id, the value from the last row stepped is the one that remains.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Question
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPhaseName: String
          _tmpPhaseName = _stmt.getText(_columnIndexOfPhaseName)
          val _tmpPhaseNameAbbr: String?
          if (_stmt.isNull(_columnIndexOfPhaseNameAbbr)) {
            _tmpPhaseNameAbbr = null
          } else {
            _tmpPhaseNameAbbr = _stmt.getText(_columnIndexOfPhaseNameAbbr)
          }
          val _tmpPhaseId: Int
          _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          val _tmpStartAt: Long
          // start_at and end_at are read as Long here, unlike the text read used for phases.
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpEndAt: Long
          _tmpEndAt = _stmt.getLong(_columnIndexOfEndAt)
          val _tmpIsPublic: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPublic).toInt()
          _tmpIsPublic = _tmp != 0
          val _tmpCanPredict: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCanPredict).toInt()
          _tmpCanPredict = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpQuestion: String
          _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          // A NULL category column gives a null category; any other text goes through
          // stringToCategory and can throw.
          val _tmpCategory_1: Question.Category?
          _tmpCategory_1 = if (_tmpCategory != null) {
            stringToCategory(_tmpCategory)
          } else {
            null
          }
          // PopupConfig is null only when all four of its columns are NULL; any one non-NULL
          // column leads to building it.
          val _tmpOptionsPopupConfig: PopupConfig?
          if (_stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfMessage) &&
              _stmt.isNull(_columnIndexOfColumnTitle) && _stmt.isNull(_columnIndexOfBottomInfo)) {
            _tmpOptionsPopupConfig = null
          } else {
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpMessage: String?
            if (_stmt.isNull(_columnIndexOfMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _stmt.getText(_columnIndexOfMessage)
            }
            val _tmpColumnTitle: String?
            if (_stmt.isNull(_columnIndexOfColumnTitle)) {
              _tmpColumnTitle = null
            } else {
              _tmpColumnTitle = _stmt.getText(_columnIndexOfColumnTitle)
            }
            val _tmpBottomInfo: String?
            if (_stmt.isNull(_columnIndexOfBottomInfo)) {
              _tmpBottomInfo = null
            } else {
              _tmpBottomInfo = _stmt.getText(_columnIndexOfBottomInfo)
            }
            _tmpOptionsPopupConfig =
                PopupConfig(_tmpTitle,_tmpMessage,_tmpColumnTitle,_tmpBottomInfo)
          }
          // CurrentState is null only when both of its columns are NULL.
          val _tmpCurrentState: CurrentState?
          if (_stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfCurrentStateValue)) {
            _tmpCurrentState = null
          } else {
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_columnIndexOfTitle_1)
            val _tmpValue: String
            _tmpValue = _stmt.getText(_columnIndexOfCurrentStateValue)
            _tmpCurrentState = CurrentState(_tmpTitle_1,_tmpValue)
          }
          // category is passed as the last constructor argument, although it is read from column
          // index 10.
          _item_1 =
              Question(_tmpId,_tmpPhaseName,_tmpPhaseNameAbbr,_tmpPhaseId,_tmpStartAt,_tmpEndAt,_tmpIsPublic,_tmpCanPredict,_tmpType,_tmpQuestion,_tmpOptionsPopupConfig,_tmpCurrentState,_tmpCategory_1)
          // Replaces the null placeholder, or the Question stored by an earlier row with the same
          // phase_id.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the enum columns are decoded by the private stringToType and
     * stringToCategory helpers instead of type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
