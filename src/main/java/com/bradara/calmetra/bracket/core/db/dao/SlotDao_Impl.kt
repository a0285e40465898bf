/*
 * Reads and writes bracket slots in the `slots` table through Room, and loads one slot together
 * with its transfer rules, qualification rules and slot teams, each slot team joined to its team.
 * Writes go through four adapters built once in the constructor; each binds a Slot's seven
 * columns, storing the type enum as its name and the finished flag as 1 or 0. getById reads the
 * matching slot row twice. A first pass gathers its id into three maps, the relation fetchers fill
 * those maps from their own tables, and only then is the row turned into a SlotWithData. Every
 * public method runs in a transaction on a connection taken from the shared database.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.RuleQualification
import com.bradara.calmetra.bracket.core.model.RuleTransfer
import com.bradara.calmetra.bracket.core.model.SelectionsTypeConverter
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.model.SlotWithData
import com.bradara.calmetra.bracket.core.model.Team

import kotlin.reflect.KClass

/**
 * Implements the abstract SlotDao on top of one RoomDatabase. Besides that database it keeps only
 * the adapters prepared in init and one converter, and holds no state between calls.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class SlotDao_Impl(
  __db: RoomDatabase,
) : SlotDao() {
  private val __db: RoomDatabase

  /**
   * Plain insert using INSERT OR IGNORE: a slot whose id already exists is skipped instead of
   * raising an error, and the stored row stays unchanged.
   */
  private val __insertAdapterOfSlot: EntityInsertAdapter<Slot>

  /**
   * Deletes by the id alone; the other fields of the passed slot play no part in finding the row.
   */
  private val __deleteAdapterOfSlot: EntityDeleteOrUpdateAdapter<Slot>

  /**
   * UPDATE OR ABORT keyed on the id. A constraint violation aborts the statement, and a slot whose
   * id matches no row changes nothing.
   */
  private val __updateAdapterOfSlot: EntityDeleteOrUpdateAdapter<Slot>

  /**
   * Upsert made of a plain insert with an update as fallback, both defined at the end of init.
   */
  private val __upsertAdapterOfSlot: EntityUpsertAdapter<Slot>

  /**
   * Turns the if_qualified_slot_teams text column into a List<List<Int>>; within this class only
   * fetchQualificationRules uses it.
   */
  private val __selectionsTypeConverter: SelectionsTypeConverter = SelectionsTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfSlot = object : EntityInsertAdapter<Slot>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `slots` (`id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Slot) {
        // Bind indexes follow the column list in createQuery, from id at 1 to phase_id at 7, so
        // adding a column means shifting every later index.
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Slot.Type? = entity.type
        // A null type is stored as SQL NULL; any other type is stored as its enum name through
        // __Type_enumToString, so KNOCKOUT becomes the text KNOCKOUT.
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Type_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        // SQLite has no boolean type, so the finished flag is stored as 1 for true and 0 for
        // false.
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpSlotWinnerTeamId: Int? = entity.slotWinnerTeamId
        // A slot without a winner team id keeps the column NULL rather than some number.
        if (_tmpSlotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSlotWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
      }
    }
    this.__deleteAdapterOfSlot = object : EntityDeleteOrUpdateAdapter<Slot>() {
      protected override fun createQuery(): String = "DELETE FROM `slots` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSlot = object : EntityDeleteOrUpdateAdapter<Slot>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `slots` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`slot_winner_team_id` = ?,`phase_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Slot.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Type_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpSlotWinnerTeamId: Int? = entity.slotWinnerTeamId
        if (_tmpSlotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSlotWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
        // The eighth placeholder is the WHERE id. It gets the same entity id as the first, so the
        // row is found by its current id and keeps that id.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // The upsert adapter pairs a plain INSERT, which fails on a duplicate key instead of ignoring
    // it, with the UPDATE below. Room runs the update when the insert hits a unique constraint
    // conflict.
    this.__upsertAdapterOfSlot = EntityUpsertAdapter<Slot>(object : EntityInsertAdapter<Slot>() {
      protected override fun createQuery(): String = "INSERT INTO `slots` (`id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Slot.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Type_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpSlotWinnerTeamId: Int? = entity.slotWinnerTeamId
        if (_tmpSlotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSlotWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<Slot>() {
      // Same statement as the update adapter but without OR ABORT; it serves only as the fallback
      // of the upsert.
      protected override fun createQuery(): String =
          "UPDATE `slots` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`slot_winner_team_id` = ?,`phase_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: Slot.Type? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Type_enumToString(_tmpType))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmpSlotWinnerTeamId: Int? = entity.slotWinnerTeamId
        if (_tmpSlotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSlotWinnerTeamId.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Runs in a write transaction. Returns the new row id, or -1 when OR IGNORE skipped the slot
   * because its id is taken.
   */
  public override suspend fun insert(slot: Slot): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSlot.insertAndReturnId(_connection, slot)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one id per input slot, in input order,
   * with -1 for each skipped slot; an empty list gives an empty result.
   */
  public override suspend fun insert(list: List<Slot>): List<Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSlot.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Inserts the slot, or updates the existing row with the same id when the insert conflicts.
   */
  public override suspend fun upsert(slot: Slot): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSlot.upsert(_connection, slot)
  }

  /**
   * Applies insert-or-update to each slot of the list in turn, all within one transaction.
   */
  public override suspend fun upsert(list: List<Slot>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSlot.upsert(_connection, list)
  }

  /**
   * Updates the row whose id equals slot.id; when no such row exists nothing changes and no error
   * is raised.
   */
  public override suspend fun update(slot: Slot): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSlot.handle(_connection, slot)
  }

  /**
   * Updates each slot of the list by its own id, all in one transaction.
   */
  public override suspend fun update(list: List<Slot>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSlot.handleMultiple(_connection, list)
  }

  public override suspend fun delete(slot: Slot): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSlot.handle(_connection, slot)
  }

  /**
   * Runs in a read-only transaction, so the slot row and the three relation queries see the same
   * state of the database. Returns null when no slot has this id.
   */
  public override suspend fun getById(id: Int): SlotWithData? = performSuspending(__db, true, true) { _connection ->
    val _statementValue: SQLiteStatement = _connection.prepare("SELECT * FROM slots where id = ?")
    try {
      var _argIndex: Int = 1
      _statementValue.bindLong(_argIndex, id.toLong())
      // getColumnIndexOrThrow throws right away when SELECT * lacks one of these columns, instead
      // of reading a wrong column later.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_statementValue, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_statementValue, "type")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_statementValue, "name")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_statementValue, "order")
      val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_statementValue, "is_finished")
      val _columnIndexOfSlotWinnerTeamId: Int = getColumnIndexOrThrow(_statementValue,
          "slot_winner_team_id")
      val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_statementValue, "phase_id")
      // Each map is keyed by slot id and holds the list its fetcher will fill. The same list
      // objects later go into the SlotWithData, so what the fetchers add ends up in the result.
      val _collectionTransfers: LongSparseArray<MutableList<RuleTransfer>> =
          LongSparseArray<MutableList<RuleTransfer>>()
      val _collectionQualifications: LongSparseArray<MutableList<RuleQualification>> =
          LongSparseArray<MutableList<RuleQualification>>()
      val _collectionSlotTeams: LongSparseArray<MutableList<SlotTeamWithData>> =
          LongSparseArray<MutableList<SlotTeamWithData>>()
      // First pass collects the slot ids whose relations have to be loaded.
      while (_statementValue.step()) {
        // containsKey keeps one list per slot id even when the id shows up in more than one row.
        val _tmpKey: Long = _statementValue.getLong(_columnIndexOfId)
        if (!_collectionTransfers.containsKey(_tmpKey)) {
          _collectionTransfers.put(_tmpKey, mutableListOf<RuleTransfer>())
        }
        val _tmpKey_1: Long = _statementValue.getLong(_columnIndexOfId)
        if (!_collectionQualifications.containsKey(_tmpKey_1)) {
          _collectionQualifications.put(_tmpKey_1, mutableListOf<RuleQualification>())
        }
        val _tmpKey_2: Long = _statementValue.getLong(_columnIndexOfId)
        if (!_collectionSlotTeams.containsKey(_tmpKey_2)) {
          _collectionSlotTeams.put(_tmpKey_2, mutableListOf<SlotTeamWithData>())
        }
      }
      // Rewinds the statement so the step further down reads the slot row again, after the
      // relations are loaded.
      _statementValue.reset()
      // The three fetchers are independent of each other. Each appends to the lists in its own map
      // and leaves a list empty when the slot has no related rows.
      fetchTransferRules(_connection, _collectionTransfers)
      fetchQualificationRules(_connection, _collectionQualifications)
      fetchSlotTeams(_connection, _collectionSlotTeams)
      val _result: SlotWithData?
      if (_statementValue.step()) {
        val _tmpId: Int
        _tmpId = _statementValue.getLong(_columnIndexOfId).toInt()
        val _tmpType: Slot.Type?
        if (_statementValue.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          val _tmp: String
          _tmp = _statementValue.getText(_columnIndexOfType)
          // Text that is not one of the four enum names throws IllegalArgumentException, which
          // fails the whole call.
          _tmpType = __Type_stringToEnum(_tmp)
        }
        val _tmpName: String
        _tmpName = _statementValue.getText(_columnIndexOfName)
        val _tmpOrder: Int
        _tmpOrder = _statementValue.getLong(_columnIndexOfOrder).toInt()
        val _tmpIsFinished: Boolean
        val _tmp_1: Int
        _tmp_1 = _statementValue.getLong(_columnIndexOfIsFinished).toInt()
        // Any nonzero value counts as finished, so both 1 and 2 read as true.
        _tmpIsFinished = _tmp_1 != 0
        val _tmpSlotWinnerTeamId: Int?
        if (!_statementValue.isNull(_columnIndexOfSlotWinnerTeamId)) {
          _tmpSlotWinnerTeamId = _statementValue.getLong(_columnIndexOfSlotWinnerTeamId).toInt()
        } else {
          _tmpSlotWinnerTeamId = null
        }
        val _tmpSlot: Slot = Slot(_tmpId, _tmpType, _tmpName, _tmpOrder, _tmpIsFinished,
            _tmpSlotWinnerTeamId)
        // phaseId is not passed to the constructor, so it is set on the object afterwards.
        _tmpSlot.phaseId = _statementValue.getLong(_columnIndexOfPhaseId).toInt()
        val _tmpTransfersCollection: MutableList<RuleTransfer>? =
            _collectionTransfers.get(_statementValue.getLong(_columnIndexOfId))
        // The first pass put a list under every row's id, so this lookup and the two after it find
        // one; error would throw IllegalStateException otherwise.
        if (_tmpTransfersCollection == null) {
          error("Required value was null.")
        }
        val _tmpQualificationsCollection: MutableList<RuleQualification>? =
            _collectionQualifications.get(_statementValue.getLong(_columnIndexOfId))
        if (_tmpQualificationsCollection == null) {
          error("Required value was null.")
        }
        val _tmpSlotTeamsCollection: MutableList<SlotTeamWithData>? =
            _collectionSlotTeams.get(_statementValue.getLong(_columnIndexOfId))
        if (_tmpSlotTeamsCollection == null) {
          error("Required value was null.")
        }
        _result = SlotWithData(_tmpSlot, _tmpTransfersCollection, _tmpQualificationsCollection,
            _tmpSlotTeamsCollection)
      } else {
        _result = null
      }
      _result
    } finally {
      // Closed in finally, so the statement is released even when a converter or column lookup
      // throws.
      _statementValue.close()
    }
  }

  /**
   * Appends each slot's qualification rules to that slot's list, matching rows by slot_id. Keys of
   * the map are slot ids and values the lists to fill; a slot with no rules keeps its empty list.
   */
  private fun fetchQualificationRules(connection: SQLiteConnection,
      items: LongSparseArray<MutableList<RuleQualification>>) {
    // No keys means there is nothing to look up, so no query is run.
    if (items.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in batches.
    if (items.size() > 999) {
      recursiveFetchLongSparseArray(items, true) { map ->
        fetchQualificationRules(connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`slot_team_id`,`if_qualified_slot_teams`,`slot_id` FROM `rules_qualification` WHERE `slot_id` IN (")
    val _inputSize: Int = items.size()
    // appendPlaceholders writes one ? per key, separated by commas, so three slot ids give IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    // keyAt walks the keys in the map's index order and binds them to parameters 1, 2, 3 and
    // onward, one key per placeholder.
    for (_item: Int in 0 until items.size()) {
      _stmt.bindLong(_argIndex, items.keyAt(_item))
      _argIndex++
    }
    try {
      // Without a slot_id column, rows cannot be matched to slots, so the method returns and
      // leaves the lists as they are; the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions are fixed by the order of the SELECT list above and must change together
      // with it.
      val _cursorIndexOfTransferSlotId: Int = 0
      val _cursorIndexOfTransferSlotPhaseId: Int = 1
      val _cursorIndexOfTransferSlotTeamId: Int = 2
      val _cursorIndexOfSlotTeamId: Int = 3
      val _cursorIndexOfIfQualifiedSlotTeams: Int = 4
      val _cursorIndexOfParentId: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<RuleQualification>? =
            items.get(_tmpKey)
        // A row whose slot_id has no list in this map is skipped.
        if (_tmpRelation != null) {
          val _item_1: RuleQualification
          val _tmpTransferSlotId: Int
          _tmpTransferSlotId = _stmt.getLong(_cursorIndexOfTransferSlotId).toInt()
          val _tmpTransferPhaseId: Int
          _tmpTransferPhaseId = _stmt.getLong(_cursorIndexOfTransferSlotPhaseId).toInt()
          val _tmpTransferTeamId: Int
          _tmpTransferTeamId = _stmt.getLong(_cursorIndexOfTransferSlotTeamId).toInt()
          val _tmpSlotTeamId: Int
          _tmpSlotTeamId = _stmt.getLong(_cursorIndexOfSlotTeamId).toInt()
          val _tmpIfQualifiedSlotTeams: List<List<Int>>
          val _tmp: String
          _tmp = _stmt.getText(_cursorIndexOfIfQualifiedSlotTeams)
          // The stored text is turned into nested Int lists by SelectionsTypeConverter.getIntList.
          _tmpIfQualifiedSlotTeams = __selectionsTypeConverter.getIntList(_tmp)
          _item_1 = RuleQualification(_tmpTransferSlotId, _tmpTransferPhaseId, _tmpTransferTeamId,
              _tmpSlotTeamId, _tmpIfQualifiedSlotTeams)
          // parentId takes the slot_id, which links the rule back to the slot it was loaded for.
          _item_1.parentId = _stmt.getLong(_cursorIndexOfParentId).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works like fetchQualificationRules, with the same batching and matching by slot_id, but reads
   * rules_transfer and builds RuleTransfer values.
   */
  private fun fetchTransferRules(connection: SQLiteConnection,
      items: LongSparseArray<MutableList<RuleTransfer>>) {
    if (items.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in batches.
    if (items.size() > 999) {
      recursiveFetchLongSparseArray(items, true) { map ->
        fetchTransferRules(connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing`,`slot_id` FROM `rules_transfer` WHERE `slot_id` IN (")
    val _inputSize: Int = items.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: Int in 0 until items.size()) {
      _stmt.bindLong(_argIndex, items.keyAt(_item))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfTransferSlotId: Int = 0
      val _cursorIndexOfTransferSlotPhaseId: Int = 1
      val _cursorIndexOfTransferSlotTeamId: Int = 2
      val _cursorIndexOfTransferSlotStanding: Int = 3
      // slot_id is fifth in this SELECT list, so the parent position is 4 here, not 5 as in the
      // qualification query.
      val _cursorIndexOfParentId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<RuleTransfer>? = items.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RuleTransfer
          val _tmpTransferSlotId: Int
          _tmpTransferSlotId = _stmt.getLong(_cursorIndexOfTransferSlotId).toInt()
          val _tmpTransferPhaseId: Int
          _tmpTransferPhaseId = _stmt.getLong(_cursorIndexOfTransferSlotPhaseId).toInt()
          val _tmpTransferTeamId: Int
          _tmpTransferTeamId = _stmt.getLong(_cursorIndexOfTransferSlotTeamId).toInt()
          val _tmpTransferStanding: Int
          _tmpTransferStanding = _stmt.getLong(_cursorIndexOfTransferSlotStanding).toInt()
          _item_1 = RuleTransfer(_tmpTransferSlotId, _tmpTransferPhaseId, _tmpTransferTeamId,
              _tmpTransferStanding)
          // parentId takes the slot_id of the row, tying the rule to its slot.
          _item_1.parentId = _stmt.getLong(_cursorIndexOfParentId).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends each slot's slot teams to that slot's list and joins each slot team to its Team. The
   * slot_teams result is stepped through twice, so the teams come from one IN query per chunk
   * rather than one query per row.
   */
  private fun fetchSlotTeams(connection: SQLiteConnection,
      items: LongSparseArray<MutableList<SlotTeamWithData>>) {
    if (items.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in batches.
    if (items.size() > 999) {
      recursiveFetchLongSparseArray(items, true) { map ->
        fetchSlotTeams(connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`order`,`team_id`,`standing`,`qualified`,`slot_id` FROM `slot_teams` WHERE `slot_id` IN (")
    val _inputSize: Int = items.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: Int in 0 until items.size()) {
      _stmt.bindLong(_argIndex, items.keyAt(_item))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfOrder: Int = 1
      val _cursorIndexOfTeamId: Int = 2
      val _cursorIndexOfStanding: Int = 3
      val _cursorIndexOfQualified: Int = 4
      val _cursorIndexOfSlotId: Int = 5
      // Keys are team ids. Values start as null and are filled in by fetchTeams.
      val _collectionTeams: LongSparseArray<Team?> = LongSparseArray<Team?>()
      // First pass collects the team ids to load the teams in one go.
      while (_stmt.step()) {
        // A slot team without a team_id adds no key, and a team id shared by several slot teams is
        // stored once, since put on an existing key only replaces its value.
        val _tmpKey: Long? = if (_stmt.isNull(_cursorIndexOfTeamId)) null else _stmt.getLong(_cursorIndexOfTeamId)
        if (_tmpKey != null) {
          _collectionTeams.put(_tmpKey, null)
        }
      }
      // Rewinds so the second loop reads the same slot_teams rows once the teams are in the map.
      _stmt.reset()
      // fetchTeams works in place, replacing the null values of this map with the loaded Team
      // objects.
      fetchTeams(connection, _collectionTeams)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SlotTeamWithData>? = items.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _tmpTeam: Team?
          val _item_1: SlotTeamWithData
          val _tmpSlotTeam: SlotTeam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_cursorIndexOfOrder).toInt()
          val _tmpTeamId: Int?
          if (_stmt.isNull(_cursorIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _stmt.getLong(_cursorIndexOfTeamId).toInt()
          }
          val _tmpStanding: Int?
          if (_stmt.isNull(_cursorIndexOfStanding)) {
            _tmpStanding = null
          } else {
            _tmpStanding = _stmt.getLong(_cursorIndexOfStanding).toInt()
          }
          val _tmpQualified: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfQualified).toInt()
          _tmpQualified = _tmp != 0
          _tmpSlotTeam = SlotTeam(_tmpId, _tmpOrder, _tmpTeamId, _tmpStanding, _tmpQualified)
          // slotId is not a constructor parameter, so it is set after the SlotTeam is built.
          _tmpSlotTeam.slotId = _stmt.getLong(_cursorIndexOfSlotId).toInt()
          // The Team is null both when team_id is NULL and when no teams row has that id, because
          // fetchTeams leaves such keys at null.
          val _tmpTeamKey: Long? = if (_stmt.isNull(_cursorIndexOfTeamId)) null else _stmt.getLong(_cursorIndexOfTeamId)
          if (_tmpTeamKey != null) {
            _tmpTeam = _collectionTeams.get(_tmpTeamKey)
          } else {
            _tmpTeam = null
          }
          _item_1 = SlotTeamWithData(_tmpSlotTeam, _tmpTeam)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each key's null value with the Team whose id matches it; keys without a teams row
   * stay null.
   */
  private fun fetchTeams(connection: SQLiteConnection, items: LongSparseArray<Team?>) {
    if (items.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in batches.
    if (items.size() > 999) {
      // Passing false tells the helper that values are replaced, not appended to: each chunk gets
      // its own map, and the helper copies the loaded Teams back into the full map.
      recursiveFetchLongSparseArray(items, false) { map ->
        fetchTeams(connection, map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = items.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: Int in 0 until items.size()) {
      _stmt.bindLong(_argIndex, items.keyAt(_item))
      _argIndex++
    }
    try {
      // Rows are matched on the team's own id column, since these keys are team ids.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfNameShort: Int = 2
      val _cursorIndexOfAbbreviation: Int = 3
      val _cursorIndexOfImageSmall: Int = 4
      val _cursorIndexOfImageMedium: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Only ids that were asked for are stored; any other row is skipped.
        if (items.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _stmt.getText(_cursorIndexOfNameShort)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _stmt.getText(_cursorIndexOfAbbreviation)
          val _tmpImagesValue: Images
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(_cursorIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(_cursorIndexOfImageMedium)
          // The two image columns are combined into one Images value on the Team.
          _tmpImagesValue = Images(_tmpImageSmall, _tmpImageMedium)
          _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImagesValue)
          items.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Stores each Slot.Type as its exact enum name. This text must stay in step with
   * __Type_stringToEnum, or rows written here can no longer be read back.
   */
  private fun __Type_enumToString(_value: Slot.Type): String {
    val _result: String
    when (_value) {
      Slot.Type.GROUP -> _result = "GROUP"
      Slot.Type.QUALIFIERS -> _result = "QUALIFIERS"
      Slot.Type.KNOCKOUT -> _result = "KNOCKOUT"
      Slot.Type.FINAL -> _result = "FINAL"
    }
    return _result
  }

  /**
   * Reverses __Type_enumToString. Matching is case sensitive, so lowercase group or any other
   * unknown text throws IllegalArgumentException.
   */
  private fun __Type_stringToEnum(_value: String): Slot.Type {
    val _result: Slot.Type
    when (_value) {
      "GROUP" -> _result = Slot.Type.GROUP
      "QUALIFIERS" -> _result = Slot.Type.QUALIFIERS
      "KNOCKOUT" -> _result = Slot.Type.KNOCKOUT
      "FINAL" -> _result = Slot.Type.FINAL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
    return _result
  }

  public companion object {
    /**
     * Returns an empty list: the only converter used here is created by this class in its own
     * field, so none has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
