/*
 * Reads and writes rows of the phases table and, for most reads, builds a nested result: each
 * phase with its slots, each slot with its transfer rules, qualification rules and slot teams, and
 * each slot team with its team. Every nested read runs its own query twice. The first pass
 * collects parent ids into a LongSparseArray, the statement is reset, a fetch helper fills that
 * array from the child table with one IN query, and the second pass builds objects from the filled
 * array. fetchSlotsRelation and fetchSlotTeamsRelation repeat this pattern one level down. Writes
 * go through four adapter objects built once in init, and all database work runs on the stored
 * RoomDatabase through performSuspending or createFlow.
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
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.PhaseWithSlots
import com.bradara.calmetra.bracket.core.model.RuleQualification
import com.bradara.calmetra.bracket.core.model.RuleTransfer
import com.bradara.calmetra.bracket.core.model.SelectionsTypeConverter
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PhaseDao_Impl(
    __db: RoomDatabase,
) : PhaseDao() {
  /**
   * Database that every query, Flow and write in this class runs against; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for plain inserts. Its OR IGNORE clause means a row whose id already exists leaves the
   * stored row unchanged.
   */
  private val __insertAdapterOfPhase: EntityInsertAdapter<Phase>

  /**
   * Adapter that deletes rows by primary key. Only entity.id is bound, so the other fields of the
   * passed Phase play no part.
   */
  private val __deleteAdapterOfPhase: EntityDeleteOrUpdateAdapter<Phase>

  /**
   * Adapter that overwrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfPhase: EntityDeleteOrUpdateAdapter<Phase>

  /**
   * Adapter that inserts, or updates when the insert hits an existing id. Used by both upsert
   * overloads.
   */
  private val __upsertAdapterOfPhase: EntityUpsertAdapter<Phase>

  /**
   * Used only in fetchQualificationRulesRelation, to turn the if_qualified_slot_teams text column
   * into a List<List<Int>>.
   */
  private val __selectionsTypeConverter: SelectionsTypeConverter = SelectionsTypeConverter()

  /**
   * Each adapter pairs an SQL string with a bind routine. Bind indices must follow the column
   * order of that adapter's own SQL, so a column added to one side must be added to the other at
   * the same position.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPhase = object : EntityInsertAdapter<Phase>() {
      // OR IGNORE turns a conflict on the id key into a no-op for that row instead of an error, so
      // a batch insert keeps going past rows that already exist.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `phases` (`id`,`type`,`name`,`name_abbr`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Indices 1 to 9 follow the column list in createQuery. Nullable fields bind SQL NULL, and
      // the rest bind their value directly.
      protected override fun bind(statement: SQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        // type is stored as the enum's text name, so stored rows must only ever hold names that
        // __PhaseType_stringToEnum accepts.
        val _tmpType: Phase.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PhaseType_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        val _tmpNameAbbr: String? = entity.nameAbbr
        if (_tmpNameAbbr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameAbbr)
        }
        statement.bindLong(5, entity.order.toLong())
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.startAt)
        statement.bindText(8, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
      }
    }
    this.__deleteAdapterOfPhase = object : EntityDeleteOrUpdateAdapter<Phase>() {
      protected override fun createQuery(): String = "DELETE FROM `phases` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // UPDATE OR ABORT stops the statement on a constraint violation and keeps the statement's
    // earlier changes. Parameter 1 rewrites id and parameter 10 selects the row, and both receive
    // entity.id, so the key never changes through this path.
    this.__updateAdapterOfPhase = object : EntityDeleteOrUpdateAdapter<Phase>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `phases` SET `id` = ?,`type` = ?,`name` = ?,`name_abbr` = ?,`order` = ?,`is_finished` = ?,`start_at` = ?,`end_at` = ?,`is_in_progress` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Phase.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PhaseType_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        val _tmpNameAbbr: String? = entity.nameAbbr
        if (_tmpNameAbbr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameAbbr)
        }
        statement.bindLong(5, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.startAt)
        statement.bindText(8, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // WHERE id = ?. This is the same value as parameter 1, which leaves the primary key as it
        // was.
        statement.bindLong(10, entity.id.toLong())
      }
    }
    // The insert half has no conflict clause, so an existing id raises a constraint error.
    // EntityUpsertAdapter catches that conflict and runs the update half below with the same
    // entity, so the net effect is insert-or-replace-fields without deleting the row.
    this.__upsertAdapterOfPhase = EntityUpsertAdapter<Phase>(object : EntityInsertAdapter<Phase>()
        {
      protected override fun createQuery(): String =
          "INSERT INTO `phases` (`id`,`type`,`name`,`name_abbr`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Phase.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PhaseType_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        val _tmpNameAbbr: String? = entity.nameAbbr
        if (_tmpNameAbbr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameAbbr)
        }
        statement.bindLong(5, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.startAt)
        statement.bindText(8, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Phase>() {
      // The update half runs only after the insert failed on a key conflict. It binds the same
      // nine values plus the id again for the WHERE clause.
      protected override fun createQuery(): String =
          "UPDATE `phases` SET `id` = ?,`type` = ?,`name` = ?,`name_abbr` = ?,`order` = ?,`is_finished` = ?,`start_at` = ?,`end_at` = ?,`is_in_progress` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Phase.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __PhaseType_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        val _tmpNameAbbr: String? = entity.nameAbbr
        if (_tmpNameAbbr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpNameAbbr)
        }
        statement.bindLong(5, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.startAt)
        statement.bindText(8, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, entity.id.toLong())
      }
    })
  }

  /**
   * Deletes every phase whose id is not in ids. For ids [3, 5] the SQL becomes DELETE FROM phases
   * WHERE id NOT IN (?,?), with 3 and 5 bound in order. For an empty list the SQL ends in NOT IN
   * (), which SQLite accepts and which matches every row, so all phases are removed.
   */
  public override suspend fun clearOther(ids: List<Int>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM phases WHERE id NOT IN (")
    val _inputSize: Int = ids.size
    // Appends one comma-separated ? per id, so the placeholder count always equals the number of
    // values bound below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The arguments false and true mean a writable connection inside a transaction, so the delete
    // either applies fully or not at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step runs the DELETE. It returns no rows, so the result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the full phase tree ordered by the order column. The Flow re-runs when any of the six
   * listed tables changes, and these are exactly the tables read by the nested fetches, so an edit
   * to a team or a rule also re-emits. The true argument runs the query and all nested fetches in
   * one transaction, so they see one consistent state.
   */
  public override fun getAll(): Flow<List<PhaseWithSlots>> {
    val _sql: String = "SELECT * FROM phases ORDER BY `order` ASC"
    return createFlow(__db, true, arrayOf<String>("rules_transfer", "rules_qualification",
        "teams", "slot_teams", "slots", "phases"), { _connection ->
      val _tmpSlotList: LongSparseArray<MutableList<SlotWithData>?> =
          LongSparseArray<MutableList<SlotWithData>?>()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(_stmt, "name_abbr")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
        val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "is_in_progress")
        // First pass only records ids. Duplicates are skipped by containsKey, which cannot occur
        // for a primary key but keeps one list per id.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_tmpSlotList.containsKey(_key)) {
            _tmpSlotList.put(_key, mutableListOf<SlotWithData>())
          }
        }
        // Rewinds the same prepared statement so the second pass walks the same rows without
        // preparing the query again.
        _stmt.reset()
        // Fills the lists in _tmpSlotList in place. It must run between the two passes, because
        // the second pass reads the lists it filled.
        fetchSlotsRelation(_connection, _tmpSlotList)
        val _result: MutableList<PhaseWithSlots> = mutableListOf<PhaseWithSlots>()
        while (_stmt.step()) {
          var _item: PhaseWithSlots
          val _tmpPhase: Phase
          val _tmpId: Int
          // Ids are read as Long and narrowed to Int. This matches the bindLong(id.toLong()) used
          // when writing.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Phase.Type?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          // A NULL type stays null. Any text other than GROUPS or KNOCKOUT throws
          // IllegalArgumentException out of the query, and so to the Flow's collector.
          _tmpType = _tmp?.let({ __PhaseType_stringToEnum(it) })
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
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp_1 != 0
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          val _tmpIsInProgress: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
          _tmpIsInProgress = _tmp_2 != 0
          _tmpPhase = Phase(_tmpId, _tmpType, _tmpName, _tmpNameAbbr, _tmpOrder, _tmpIsFinished,
              _tmpStartAt, _tmpEndAt, _tmpIsInProgress)
          val _tmpSlotsKey: Long
          _tmpSlotsKey = _stmt.getLong(_columnIndexOfId)
          val _tmpSlotsCollection: MutableList<SlotWithData>?
          _tmpSlotsCollection = _tmpSlotList.get(_tmpSlotsKey)
          if (_tmpSlotsCollection == null) {
            // error throws IllegalStateException with this message.
            error("Required value was null.")
          }
          _item = PhaseWithSlots(_tmpPhase, _tmpSlotsCollection)
          _result.add(_item)
        }
        // Returned as the lambda's value and emitted by the Flow. An empty phases table gives an
        // empty list.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * One-shot version of getAll with the same query, two-pass loading and row mapping. The
   * arguments true and true mean a read-only connection inside a transaction, so the nested
   * fetches see the same state as the phase query.
   */
  public override suspend fun getAllOnce(): List<PhaseWithSlots> = performSuspending(__db, true,
      true) { _connection ->
    val _tmpSlotList: LongSparseArray<MutableList<SlotWithData>?> =
        LongSparseArray<MutableList<SlotWithData>?>()
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM phases ORDER BY `order` ASC")
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(_stmt, "name_abbr")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
      val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
      val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
      val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "is_in_progress")
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        if (!_tmpSlotList.containsKey(_key)) {
          _tmpSlotList.put(_key, mutableListOf<SlotWithData>())
        }
      }
      // The reset is needed for the second pass, which reuses this statement after
      // fetchSlotsRelation has filled the lists.
      _stmt.reset()
      // Loads slots and everything beneath them for all collected phase ids before any
      // PhaseWithSlots is built.
      fetchSlotsRelation(_connection, _tmpSlotList)
      val _result: MutableList<PhaseWithSlots> = mutableListOf<PhaseWithSlots>()
      while (_stmt.step()) {
        var _item: PhaseWithSlots
        val _tmpPhase: Phase
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpType: Phase.Type?
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfType)
        }
        // An unknown type text throws here and aborts the whole read, and no partial list is
        // returned.
        _tmpType = _tmp?.let({ __PhaseType_stringToEnum(it) })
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
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
        _tmpIsFinished = _tmp_1 != 0
        val _tmpStartAt: String
        _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
        val _tmpEndAt: String
        _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
        val _tmpIsInProgress: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
        _tmpIsInProgress = _tmp_2 != 0
        _tmpPhase = Phase(_tmpId, _tmpType, _tmpName, _tmpNameAbbr, _tmpOrder, _tmpIsFinished,
            _tmpStartAt, _tmpEndAt, _tmpIsInProgress)
        val _tmpSlotsKey: Long
        _tmpSlotsKey = _stmt.getLong(_columnIndexOfId)
        val _tmpSlotsCollection: MutableList<SlotWithData>?
        _tmpSlotsCollection = _tmpSlotList.get(_tmpSlotsKey)
        if (_tmpSlotsCollection == null) {
          error("Required value was null.")
        }
        _item = PhaseWithSlots(_tmpPhase, _tmpSlotsCollection)
        _result.add(_item)
      }
      // Phases come out in ascending order column. Rows with equal order have no defined relative
      // order.
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Like getAll but limited to one type, bound as its text name. A row with a NULL type never
   * equals the bound text, so such phases never appear here.
   */
  public override fun getBracket(type: Phase.Type): Flow<List<PhaseWithSlots>> {
    val _sql: String = "SELECT * FROM phases WHERE type = ? ORDER BY `order` ASC"
    return createFlow(__db, true, arrayOf<String>("rules_transfer", "rules_qualification", "teams",
        "slot_teams", "slots", "phases"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __PhaseType_enumToString(type)
        // Only parameter 1 exists, so _argIndex stays 1.
        _stmt.bindText(_argIndex, _tmp)
        val _tmpSlotList: LongSparseArray<MutableList<SlotWithData>?> =
            LongSparseArray<MutableList<SlotWithData>?>()
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(_stmt, "name_abbr")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
        val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "is_in_progress")
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          if (!_tmpSlotList.containsKey(_key)) {
            _tmpSlotList.put(_key, mutableListOf<SlotWithData>())
          }
        }
        // The bound type value stays in place across reset, so the second pass sees the same
        // filtered rows.
        _stmt.reset()
        // Only slots of the phases matching this type are fetched, because only their ids were
        // collected.
        fetchSlotsRelation(_connection, _tmpSlotList)
        val _result: MutableList<PhaseWithSlots> = mutableListOf<PhaseWithSlots>()
        while (_stmt.step()) {
          var _item: PhaseWithSlots
          val _tmpPhase: Phase
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Phase.Type?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType)
          }
          // This cannot yield a type other than the requested one for matching rows, because the
          // filter compares the same text.
          _tmpType = _tmp_1?.let({ __PhaseType_stringToEnum(it) })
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp_2 != 0
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          val _tmpIsInProgress: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
          _tmpIsInProgress = _tmp_3 != 0
          _tmpPhase = Phase(_tmpId, _tmpType, _tmpName, _tmpNameAbbr, _tmpOrder, _tmpIsFinished,
              _tmpStartAt, _tmpEndAt, _tmpIsInProgress)
          val _tmpSlotsKey: Long
          _tmpSlotsKey = _stmt.getLong(_columnIndexOfId)
          val _tmpSlotsCollection: MutableList<SlotWithData>?
          _tmpSlotsCollection = _tmpSlotList.get(_tmpSlotsKey)
          if (_tmpSlotsCollection == null) {
            error("Required value was null.")
          }
          _item = PhaseWithSlots(_tmpPhase, _tmpSlotsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Emits the phase of the given type with the lowest order, together with its slots, or null when
   * no phase has that type. LIMIT 1 keeps the first-pass map to at most one id.
   */
  public override fun getGroups(type: Phase.Type): Flow<PhaseWithSlots?> {
    val _sql: String = "SELECT * FROM phases WHERE type = ? ORDER BY `order` ASC LIMIT 1"
    return createFlow(__db, true, arrayOf<String>("rules_transfer", "rules_qualification", "teams",
        "slot_teams", "slots", "phases"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __PhaseType_enumToString(type)
        // Binds the enum's text name, the same form in which the adapters store type.
        _stmt.bindText(_argIndex, _tmp)
        val _tmpSlotList: LongSparseArray<MutableList<SlotWithData>?> =
            LongSparseArray<MutableList<SlotWithData>?>()
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(_stmt, "name_abbr")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
        val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "is_in_progress")
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          if (!_tmpSlotList.containsKey(_key)) {
            _tmpSlotList.put(_key, mutableListOf<SlotWithData>())
          }
        }
        // The reset keeps the binding, so the single step below returns the same row the first
        // pass saw.
        _stmt.reset()
        // Loads slots for the at most one phase id collected above.
        fetchSlotsRelation(_connection, _tmpSlotList)
        val _result: PhaseWithSlots?
        if (_stmt.step()) {
          val _tmpPhase: Phase
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Phase.Type?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType)
          }
          _tmpType = _tmp_1?.let({ __PhaseType_stringToEnum(it) })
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp_2 != 0
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          val _tmpIsInProgress: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
          _tmpIsInProgress = _tmp_3 != 0
          _tmpPhase = Phase(_tmpId, _tmpType, _tmpName, _tmpNameAbbr, _tmpOrder, _tmpIsFinished,
              _tmpStartAt, _tmpEndAt, _tmpIsInProgress)
          val _tmpSlotsKey: Long
          _tmpSlotsKey = _stmt.getLong(_columnIndexOfId)
          val _tmpSlotsCollection: MutableList<SlotWithData>?
          _tmpSlotsCollection = _tmpSlotList.get(_tmpSlotsKey)
          if (_tmpSlotsCollection == null) {
            error("Required value was null.")
          }
          _result = PhaseWithSlots(_tmpPhase, _tmpSlotsCollection)
        } else {
          // No phase of that type exists, so the Flow emits null. It emits again when one is
          // inserted, because phases is among the watched tables.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Flat phase list without slots. The false argument means no transaction, and only phases is
   * watched, so changes to slots, rules or teams do not make this Flow re-emit.
   */
  public override fun phases(): Flow<List<Phase>> {
    val _sql: String = "SELECT * FROM phases ORDER BY `order` ASC"
    return createFlow(__db, false, arrayOf<String>("phases"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(_stmt, "name_abbr")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "is_finished")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
        val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "is_in_progress")
        val _result: MutableList<Phase> = mutableListOf<Phase>()
        while (_stmt.step()) {
          val _item: Phase
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Phase.Type?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfType)
          }
          // Uses the same text-to-enum mapping as the nested reads, so an unknown stored type also
          // throws here.
          _tmpType = _tmp_1?.let({ __PhaseType_stringToEnum(it) })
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
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp_2 != 0
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpEndAt: String
          _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          val _tmpIsInProgress: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
          _tmpIsInProgress = _tmp_3 != 0
          _item = Phase(_tmpId, _tmpType, _tmpName, _tmpNameAbbr, _tmpOrder, _tmpIsFinished,
              _tmpStartAt, _tmpEndAt, _tmpIsInProgress)
          _result.add(_item)
        }
        // Plain Phase objects, one per row, in ascending order column.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Removes the row whose id equals phase.id. If no such row exists nothing changes and no error
   * is raised, and the affected-row count from handle is not returned.
   */
  public override suspend fun delete(phase: Phase): Unit = performSuspending(__db, false, true) {
      _connection ->
    __deleteAdapterOfPhase.handle(_connection, phase)
  }

  /**
   * Inserts each phase in list order and returns one id per element in the same order. The whole
   * list runs in one transaction, so an exception in any element rolls back all of them.
   */
  public override suspend fun insert(phases: List<Phase>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfPhase.insertAndReturnIdsList(_connection, phases)
  }

  /**
   * Overwrites the row with the same id. When no row has that id nothing happens.
   */
  public override suspend fun update(phase: Phase): Unit = performSuspending(__db, false, true) {
      _connection ->
    __updateAdapterOfPhase.handle(_connection, phase)
  }

  /**
   * Inserts the phase, or updates it in place when its id already exists.
   */
  public override suspend fun upsert(phase: Phase): Unit = performSuspending(__db, false, true) {
      _connection ->
    __upsertAdapterOfPhase.upsert(_connection, phase)
  }

  /**
   * Single-row form of the OR IGNORE insert. Returns the row id that the insert adapter reports.
   */
  public override suspend fun insert(phase: Phase): Long = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfPhase.insertAndReturnId(_connection, phase)
  }

  /**
   * Updates each phase in turn in one transaction. A constraint failure in any element throws, and
   * the transaction rolls back all earlier updates in the list.
   */
  public override suspend fun update(phases: List<Phase>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPhase.handleMultiple(_connection, phases)
  }

  /**
   * Upserts each element in one transaction. Each element independently becomes an insert or an
   * update.
   */
  public override suspend fun upsert(phases: List<Phase>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPhase.upsert(_connection, phases)
  }

  /**
   * Fills _map, which maps slot id to its list of RuleTransfer rows, from rules_transfer. Lists
   * are appended to in place, and keys whose slot has no rules keep their empty list.
   */
  private fun fetchTransferRulesRelation(_connection: SQLiteConnection, _map:
      LongSparseArray<MutableList<RuleTransfer>?>): Unit {
    if (_map.isEmpty()) {
      // Nothing to query. Skipping avoids building an IN () clause.
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray splits the keys into chunks of at most 999 and calls this
      // method again for each chunk, copying results back into _map. For example, 2500 keys become
      // calls with 999, 999 and 502. The true flag marks values as lists.
      recursiveFetchLongSparseArray(_map, true) { fetchTransferRulesRelation(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing`,`slot_id` FROM `rules_transfer` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, bound below in the sparse array's key order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // slot_id is in the select list, so its index is found. If it were missing the method
      // returns early, leaving every list empty, and finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the select list order. slot_id sits at index 4 and is read by
      // position for parentId.
      val _columnIndexOfTransferSlotId: Int = 0
      val _columnIndexOfTransferSlotPhaseId: Int = 1
      val _columnIndexOfTransferSlotTeamId: Int = 2
      val _columnIndexOfTransferSlotStanding: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows are matched to their list by slot_id. A row whose slot_id is not a key is skipped.
        val _tmpRelation: MutableList<RuleTransfer>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RuleTransfer
          val _tmpTransferSlotId: Int
          _tmpTransferSlotId = _stmt.getLong(_columnIndexOfTransferSlotId).toInt()
          val _tmpTransferSlotPhaseId: Int
          _tmpTransferSlotPhaseId = _stmt.getLong(_columnIndexOfTransferSlotPhaseId).toInt()
          val _tmpTransferSlotTeamId: Int
          _tmpTransferSlotTeamId = _stmt.getLong(_columnIndexOfTransferSlotTeamId).toInt()
          val _tmpTransferSlotStanding: Int
          _tmpTransferSlotStanding = _stmt.getLong(_columnIndexOfTransferSlotStanding).toInt()
          _item_1 = RuleTransfer(_tmpTransferSlotId, _tmpTransferSlotPhaseId, _tmpTransferSlotTeamId,
              _tmpTransferSlotStanding)
          // parentId is not a constructor parameter, so it is set after construction from the
          // slot_id column.
          _item_1.parentId = _stmt.getLong(4).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same chunking and fill-in-place pattern as fetchTransferRulesRelation, but reading
   * rules_qualification and building RuleQualification, keyed by slot id.
   */
  private fun fetchQualificationRulesRelation(_connection: SQLiteConnection, _map:
      LongSparseArray<MutableList<RuleQualification>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // Splits more than 999 keys into chunks and recurses per chunk, the same as the other
      // list-valued fetches.
      recursiveFetchLongSparseArray(_map, true) { fetchQualificationRulesRelation(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`slot_team_id`,`if_qualified_slot_teams`,`slot_id` FROM `rules_qualification` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTransferSlotId: Int = 0
      val _columnIndexOfTransferSlotPhaseId: Int = 1
      val _columnIndexOfTransferSlotTeamId: Int = 2
      val _columnIndexOfSlotTeamId: Int = 3
      // if_qualified_slot_teams is text at index 4 and is decoded by the converter into a list of
      // int lists.
      val _columnIndexOfIfQualifiedSlotTeams: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<RuleQualification>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RuleQualification
          val _tmpTransferSlotId: Int
          _tmpTransferSlotId = _stmt.getLong(_columnIndexOfTransferSlotId).toInt()
          val _tmpTransferSlotPhaseId: Int
          _tmpTransferSlotPhaseId = _stmt.getLong(_columnIndexOfTransferSlotPhaseId).toInt()
          val _tmpTransferSlotTeamId: Int
          _tmpTransferSlotTeamId = _stmt.getLong(_columnIndexOfTransferSlotTeamId).toInt()
          val _tmpSlotTeamId: Int
          _tmpSlotTeamId = _stmt.getLong(_columnIndexOfSlotTeamId).toInt()
          val _tmpIfQualifiedSlotTeams: List<List<Int>>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfIfQualifiedSlotTeams)
          // The text is handed to SelectionsTypeConverter.getIntList, which turns it into the
          // nested list stored on the rule.
          _tmpIfQualifiedSlotTeams = __selectionsTypeConverter.getIntList(_tmp)
          _item_1 = RuleQualification(_tmpTransferSlotId, _tmpTransferSlotPhaseId,
              _tmpTransferSlotTeamId, _tmpSlotTeamId, _tmpIfQualifiedSlotTeams)
          // Index 5 is slot_id, assigned to parentId after construction as in the transfer rules.
          _item_1.parentId = _stmt.getLong(5).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map, which maps slot id to its slot teams, from slot_teams and attaches each row's
   * Team. It uses the same two-pass idea as the public reads: it first collects team ids, loads
   * the teams, then builds SlotTeamWithData.
   */
  private fun fetchSlotTeamsRelation(_connection: SQLiteConnection, _map:
      LongSparseArray<MutableList<SlotTeamWithData>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // Keys beyond 999 are handled in chunks through recursion, each chunk loading its own teams.
      recursiveFetchLongSparseArray(_map, true) { fetchSlotTeamsRelation(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`order`,`team_id`,`standing`,`qualified`,`slot_id` FROM `slot_teams` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrder: Int = 1
      val _columnIndexOfTeamId: Int = 2
      val _columnIndexOfStanding: Int = 3
      val _columnIndexOfQualified: Int = 4
      // Maps team id to Team. It is filled with null placeholders first and then replaced by
      // fetchTeamsRelation.
      val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfTeamId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfTeamId)
        }
        if (_tmpKey != null) {
          // Repeated team ids overwrite the same null placeholder, so each team is fetched once
          // however many slot teams share it.
          _collectionTeam.put(_tmpKey, null)
        }
      }
      // The reset lets the second pass re-read the same slot_teams rows after the teams are
      // loaded.
      _stmt.reset()
      // Replaces placeholders with Team objects for ids found in teams. Ids with no teams row keep
      // their null value.
      fetchTeamsRelation(_connection, _collectionTeam)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // Rows are routed to the list of their slot_id. Rows for slots not in _map are skipped.
        val _tmpRelation: MutableList<SlotTeamWithData>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: SlotTeamWithData
          val _tmpTeam: SlotTeam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpTeamId: Int?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
          }
          val _tmpStanding: Int?
          if (_stmt.isNull(_columnIndexOfStanding)) {
            _tmpStanding = null
          } else {
            _tmpStanding = _stmt.getLong(_columnIndexOfStanding).toInt()
          }
          val _tmpQualified: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfQualified).toInt()
          _tmpQualified = _tmp_1 != 0
          _tmpTeam = SlotTeam(_tmpId, _tmpOrder, _tmpTeamId, _tmpStanding, _tmpQualified)
          // Index 5 is slot_id, set after construction because SlotTeam takes it outside its
          // constructor.
          _tmpTeam.slotId = _stmt.getLong(5).toInt()
          val _tmpQueryTeamKey: Long?
          if (_stmt.isNull(_columnIndexOfTeamId)) {
            _tmpQueryTeamKey = null
          } else {
            _tmpQueryTeamKey = _stmt.getLong(_columnIndexOfTeamId)
          }
          val _tmpTeam_1: Team?
          if (_tmpQueryTeamKey != null) {
            // Returns null when the team id had no teams row, so SlotTeamWithData can carry a null
            // team even when team_id is set.
            _tmpTeam_1 = _collectionTeam.get(_tmpQueryTeamKey)
          } else {
            _tmpTeam_1 = null
          }
          _item_1 = SlotTeamWithData(_tmpTeam, _tmpTeam_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map, which maps phase id to its slots, from slots and builds each SlotWithData with its
   * transfer rules, qualification rules and slot teams. It is called by every read that returns
   * PhaseWithSlots, after their first pass.
   */
  private fun fetchSlotsRelation(_connection: SQLiteConnection, _map:
      LongSparseArray<MutableList<SlotWithData>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // More than 999 phase ids are split into chunks, and this method runs once per chunk,
      // including the nested fetches for that chunk's slots.
      recursiveFetchLongSparseArray(_map, true) { fetchSlotsRelation(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // phase_id at index 6 selects the parent list. The other columns feed the Slot constructor.
    _stringBuilder.append("SELECT `id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id` FROM `slots` WHERE `phase_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // phase_id is in the select list, so the early return only happens if the column is absent.
      // In that case every phase keeps an empty slot list.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "phase_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfOrder: Int = 3
      val _columnIndexOfIsFinished: Int = 4
      val _columnIndexOfSlotWinnerTeamId: Int = 5
      // Three maps keyed by slot id, one per child relation. Each is filled with an empty list per
      // slot in the first pass, so slots without rules or teams get empty lists and the null
      // checks below do not trip for them.
      val _collectionTransfers: LongSparseArray<MutableList<RuleTransfer>?> =
          LongSparseArray<MutableList<RuleTransfer>?>()
      val _collectionQualifications: LongSparseArray<MutableList<RuleQualification>?> =
          LongSparseArray<MutableList<RuleQualification>?>()
      val _collectionTeams: LongSparseArray<MutableList<SlotTeamWithData>?> =
          LongSparseArray<MutableList<SlotTeamWithData>?>()
      // First pass collects slot ids into all three maps. The three containsKey checks use the
      // same id, so the maps end up with identical key sets.
      while (_stmt.step()) {
        val _key: Long
        _key = _stmt.getLong(_columnIndexOfId)
        if (!_collectionTransfers.containsKey(_key)) {
          _collectionTransfers.put(_key, mutableListOf<RuleTransfer>())
        }
        val _key_1: Long
        _key_1 = _stmt.getLong(_columnIndexOfId)
        if (!_collectionQualifications.containsKey(_key_1)) {
          _collectionQualifications.put(_key_1, mutableListOf<RuleQualification>())
        }
        val _key_2: Long
        _key_2 = _stmt.getLong(_columnIndexOfId)
        if (!_collectionTeams.containsKey(_key_2)) {
          _collectionTeams.put(_key_2, mutableListOf<SlotTeamWithData>())
        }
      }
      // The reset lets the second pass re-read the slot rows after the child fetches have filled
      // the three maps.
      _stmt.reset()
      // The three fetches write to separate maps, so their order among themselves does not change
      // the result. All three must finish before the second pass.
      fetchTransferRulesRelation(_connection, _collectionTransfers)
      fetchQualificationRulesRelation(_connection, _collectionQualifications)
      fetchSlotTeamsRelation(_connection, _collectionTeams)
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Each slot row is appended to the list of its phase_id, which was collected by the
        // caller's first pass.
        val _tmpRelation: MutableList<SlotWithData>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SlotWithData
          val _tmpSlot: Slot
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Slot.Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            // Slot type text maps through __SlotType_stringToEnum. Unknown text throws and aborts
            // the whole read, while NULL stays null.
            _tmpType = __SlotType_stringToEnum(_tmp)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpIsFinished: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          _tmpIsFinished = _tmp_1 != 0
          val _tmpSlotWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfSlotWinnerTeamId)) {
            _tmpSlotWinnerTeamId = null
          } else {
            _tmpSlotWinnerTeamId = _stmt.getLong(_columnIndexOfSlotWinnerTeamId).toInt()
          }
          _tmpSlot = Slot(_tmpId, _tmpType, _tmpName, _tmpOrder, _tmpIsFinished, _tmpSlotWinnerTeamId)
          // Index 6 is phase_id, assigned after construction because Slot does not take it in its
          // constructor.
          _tmpSlot.phaseId = _stmt.getLong(6).toInt()
          val _tmpTransfersKey: Long
          _tmpTransfersKey = _stmt.getLong(_columnIndexOfId)
          val _tmpTransfersCollection: MutableList<RuleTransfer>?
          _tmpTransfersCollection = _collectionTransfers.get(_tmpTransfersKey)
          if (_tmpTransfersCollection == null) {
            error("Required value was null.")
          }
          val _tmpQualificationsKey: Long
          _tmpQualificationsKey = _stmt.getLong(_columnIndexOfId)
          val _tmpQualificationsCollection: MutableList<RuleQualification>?
          _tmpQualificationsCollection = _collectionQualifications.get(_tmpQualificationsKey)
          if (_tmpQualificationsCollection == null) {
            error("Required value was null.")
          }
          val _tmpTeamsKey: Long
          _tmpTeamsKey = _stmt.getLong(_columnIndexOfId)
          val _tmpTeamsCollection: MutableList<SlotTeamWithData>?
          _tmpTeamsCollection = _collectionTeams.get(_tmpTeamsKey)
          if (_tmpTeamsCollection == null) {
            error("Required value was null.")
          }
          // The three child lists are the same objects filled by the fetch helpers, not copies
          // made here.
          _item_1 = SlotWithData(_tmpSlot, _tmpTransfersCollection, _tmpQualificationsCollection,
              _tmpTeamsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a single-valued map of team id to Team. The existing keys are queried and each value is
   * replaced in place, so the caller reads results from the same array it passed in.
   */
  private fun fetchTeamsRelation(_connection: SQLiteConnection, _map:
      LongSparseArray<Team?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > 999) {
      // The false flag marks this map as holding single values, not lists. Chunks of at most 999
      // keys are fetched recursively as in the other helpers.
      recursiveFetchLongSparseArray(_map, false) { fetchTeamsRelation(_connection, it) }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_index: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is id itself, so the early return only happens if id were absent from the
      // result, leaving all values null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfNameShort: Int = 2
      val _columnIndexOfAbbreviation: Int = 3
      val _columnIndexOfImageSmall: Int = 4
      val _columnIndexOfImageMedium: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only requested ids are written. The put replaces the null placeholder set by
        // fetchSlotTeamsRelation.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _stmt.getText(_columnIndexOfNameShort)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _stmt.getText(_columnIndexOfAbbreviation)
          val _tmpImages: Images
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(_columnIndexOfImageMedium)
          // The two image columns are grouped into one Images value, and all five team columns are
          // read as non-null text.
          _tmpImages = Images(_tmpImageSmall, _tmpImageMedium)
          _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
          // Overwrites the placeholder for this key. A key absent from teams stays null.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each Phase.Type constant to the text stored in the type column. The when covers both
   * constants, and its texts must stay the same as the branches in __PhaseType_stringToEnum, or
   * stored rows will fail to read back.
   */
  private fun __PhaseType_enumToString(_value: Phase.`Type`): String {
    val _result: String = when (_value) {
      Phase.Type.GROUPS ->
        "GROUPS"
      Phase.Type.KNOCKOUT ->
        "KNOCKOUT"
    }
    return _result
  }

  /**
   * Inverse of __PhaseType_enumToString. Any text other than the two names throws
   * IllegalArgumentException, and all reads in this class let that exception propagate.
   */
  private fun __PhaseType_stringToEnum(_value: String): Phase.`Type` {
    val _result: Phase.Type = when (_value) {
      "GROUPS" ->
        Phase.Type.GROUPS
      "KNOCKOUT" ->
        Phase.Type.KNOCKOUT
      else ->
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
    return _result
  }

  /**
   * Reads the slots.type column. Four texts are accepted and anything else throws
   * IllegalArgumentException. This class only reads slots, so there is no opposite mapping here.
   */
  private fun __SlotType_stringToEnum(_value: String): Slot.`Type` {
    val _result: Slot.Type = when (_value) {
      "GROUP" ->
        Slot.Type.GROUP
      "QUALIFIERS" ->
        Slot.Type.QUALIFIERS
      "KNOCKOUT" ->
        Slot.Type.KNOCKOUT
      "FINAL" ->
        Slot.Type.FINAL
      else ->
        throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
    return _result
  }

  public companion object {
    /**
     * Empty because the only converter used, SelectionsTypeConverter, is created directly in the
     * field initializer rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
