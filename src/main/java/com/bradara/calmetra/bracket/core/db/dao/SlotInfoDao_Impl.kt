/*
 * Stores and reads `slot_info` rows through a RoomDatabase. Every write binds a SlotInfo's seven
 * columns into a prepared INSERT, UPDATE or DELETE through an adapter object and runs it with
 * performSuspending. The read path, getInfo, queries one slot's rows and gathers their related
 * keys into LongSparseArrays. The three fetch*Relation helpers fill those maps, and getInfo then
 * assembles SlotInfoWithData objects from them. Enum values are stored as the text of their
 * constant names through the private converter functions.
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
import com.bradara.calmetra.bracket.core.model.Slot
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.model.SlotInfoData
import com.bradara.calmetra.bracket.core.model.SlotInfoWithData
import com.bradara.calmetra.bracket.core.model.Team
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Each adapter field below is built once per DAO instance, and every call reuses it; the adapter
 * only supplies the SQL text and the binding of one entity.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SlotInfoDao_Impl(
  private val `__db`: RoomDatabase,
) : SlotInfoDao() {
  /**
   * The OR IGNORE clause makes SQLite skip, without an error, any row that breaks a constraint,
   * such as an id that already exists.
   */
  private val __insertAdapterOfSlotInfo: EntityInsertAdapter<SlotInfo> = object :
      EntityInsertAdapter<SlotInfo>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `slot_info` (`id`,`status`,`start_at`,`home_team_id`,`away_team_id`,`winner_team_id`,`slot_id`) VALUES (?,?,?,?,?,?,?)"

    // Parameter positions 1 to 7 follow the column order in createQuery. Int fields are widened to
    // Long because SQLite binds integers as 64-bit values.
    public override fun bind(statement: SQLiteStatement, entity: SlotInfo) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpStatus: SlotInfo.Status? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(2)
      } else {
        // The status is stored as its constant name, so Status.FINISHED becomes the text
        // "FINISHED". A null status becomes SQL NULL.
        statement.bindText(2, __SlotInfoStatus_statusToString(_tmpStatus))
      }
      statement.bindLong(3, entity.startAt)
      statement.bindLong(4, entity.homeTeamId.toLong())
      statement.bindLong(5, entity.awayTeamId.toLong())
      val _tmpWinnerTeamId: Int? = entity.winnerTeamId
      if (_tmpWinnerTeamId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpWinnerTeamId.toLong())
      }
      statement.bindLong(7, entity.slotId.toLong())
    }
  }

  /**
   * Delete is keyed only on id, so the other fields of the passed entity play no part.
   */
  private val __deleteAdapterOfSlotInfo: EntityDeleteOrUpdateAdapter<SlotInfo> = DeleteAdapter()

  /**
   * The statement has eight parameters: the seven column values, then the id again for the WHERE
   * clause. OR ABORT makes a constraint conflict fail the statement.
   */
  private val __updateAdapterOfSlotInfo: EntityDeleteOrUpdateAdapter<SlotInfo> = object :
      EntityDeleteOrUpdateAdapter<SlotInfo>() {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `slot_info` SET `id` = ?,`status` = ?,`start_at` = ?,`home_team_id` = ?,`away_team_id` = ?,`winner_team_id` = ?,`slot_id` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SlotInfo) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpStatus: SlotInfo.Status? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, __SlotInfoStatus_statusToString(_tmpStatus))
      }
      statement.bindLong(3, entity.startAt)
      statement.bindLong(4, entity.homeTeamId.toLong())
      statement.bindLong(5, entity.awayTeamId.toLong())
      val _tmpWinnerTeamId: Int? = entity.winnerTeamId
      if (_tmpWinnerTeamId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpWinnerTeamId.toLong())
      }
      statement.bindLong(7, entity.slotId.toLong())
      // This is the WHERE key. It is the same entity.id bound at position 1, so an update rewrites
      // a row in place and cannot move it to another id. If no row has that id, nothing changes.
      statement.bindLong(8, entity.id.toLong())
    }
  }

  /**
   * The upsert pairs a plain INSERT with an UPDATE. EntityUpsertAdapter tries the insert first
   * and, when it fails on a uniqueness conflict, runs the update for that entity.
   */
  private val __upsertAdapterOfSlotInfo: EntityUpsertAdapter<SlotInfo> = EntityUpsertAdapter(
      object : EntityInsertAdapter<SlotInfo>() {
        // There is no conflict clause here, so a duplicate id raises an error. The upsert adapter
        // needs that error in order to fall back to the update.
        public override fun createQuery(): String =
            "INSERT INTO `slot_info` (`id`,`status`,`start_at`,`home_team_id`,`away_team_id`,`winner_team_id`,`slot_id`) VALUES (?,?,?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: SlotInfo) {
          statement.bindLong(1, entity.id.toLong())
          val _tmpStatus: SlotInfo.Status? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __SlotInfoStatus_statusToString(_tmpStatus))
          }
          statement.bindLong(3, entity.startAt)
          statement.bindLong(4, entity.homeTeamId.toLong())
          statement.bindLong(5, entity.awayTeamId.toLong())
          val _tmpWinnerTeamId: Int? = entity.winnerTeamId
          if (_tmpWinnerTeamId == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpWinnerTeamId.toLong())
          }
          statement.bindLong(7, entity.slotId.toLong())
        }
      }, object : EntityDeleteOrUpdateAdapter<SlotInfo>() {
        // This update has the same eight-parameter layout as the update adapter, with SQLite's
        // default conflict handling.
        public override fun createQuery(): String =
            "UPDATE `slot_info` SET `id` = ?,`status` = ?,`start_at` = ?,`home_team_id` = ?,`away_team_id` = ?,`winner_team_id` = ?,`slot_id` = ? WHERE `id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: SlotInfo) {
          statement.bindLong(1, entity.id.toLong())
          val _tmpStatus: SlotInfo.Status? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __SlotInfoStatus_statusToString(_tmpStatus))
          }
          statement.bindLong(3, entity.startAt)
          statement.bindLong(4, entity.homeTeamId.toLong())
          statement.bindLong(5, entity.awayTeamId.toLong())
          val _tmpWinnerTeamId: Int? = entity.winnerTeamId
          if (_tmpWinnerTeamId == null) {
            statement.bindNull(6)
          } else {
            statement.bindLong(6, _tmpWinnerTeamId.toLong())
          }
          statement.bindLong(7, entity.slotId.toLong())
          statement.bindLong(8, entity.id.toLong())
        }
      })

  /**
   * Emits the list of every slot_info row whose slot_id matches, each one joined with its data
   * entries, slot and both teams. A slot with no rows yields an empty list.
   */
  public override fun getInfo(slotId: Int): Flow<List<SlotInfoWithData>> {
    // This block runs against a connection each time the flow queries or queries again, so the
    // maps below are rebuilt from scratch every time.
    val _composedFunc: (SQLiteConnection) -> List<SlotInfoWithData> = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM slot_info WHERE slot_id = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, slotId.toLong())
        // The indexes are looked up by name because the query uses SELECT *. A missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfHomeTeamId: Int = getColumnIndexOrThrow(_stmt, "home_team_id")
        val _columnIndexOfAwayTeamId: Int = getColumnIndexOrThrow(_stmt, "away_team_id")
        val _columnIndexOfWinnerTeamId: Int = getColumnIndexOrThrow(_stmt, "winner_team_id")
        val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
        // The data map holds one list per slot_info id. The slot and team maps hold one nullable
        // object per slot id or team id. Home and away teams use separate maps, so a team that is
        // both is fetched twice.
        val _collectionData: LongSparseArray<MutableList<SlotInfoData>> =
            LongSparseArray<MutableList<SlotInfoData>>()
        val _collectionSlot: LongSparseArray<Slot?> = LongSparseArray<Slot?>()
        val _collectionHomeTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        val _collectionAwayTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
        // First pass collects the relation keys, second pass builds the results.
        while (_stmt.step()) {
          // The containsKey check keeps an existing list, so a repeated id does not replace the
          // list with a fresh empty one.
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionData.containsKey(_key)) {
            _collectionData.put(_key, mutableListOf<SlotInfoData>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfSlotId)
          // A null value marks a key to fetch. A repeated key only overwrites null with null.
          _collectionSlot.put(_key_1, null)
          val _key_2: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          _collectionHomeTeam.put(_key_2, null)
          val _key_3: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _collectionAwayTeam.put(_key_3, null)
        }
        // reset rewinds the statement so the second loop reads the same rows again. The bound
        // slotId stays in place, so nothing is bound a second time.
        _stmt.reset()
        // All relation maps must be filled before the second pass reads them. For example, rows
        // with ids 5 and 6, both in slot 3, with home teams 10 and 11 and away teams 11 and 12,
        // produce keys {5,6}, {3}, {10,11} and {11,12}.
        fetchSlotInfoDataRelation(_connection, _collectionData)
        fetchSlotRelation(_connection, _collectionSlot)
        fetchTeamRelation(_connection, _collectionHomeTeam)
        fetchTeamRelation(_connection, _collectionAwayTeam)
        val _result: MutableList<SlotInfoWithData> = mutableListOf<SlotInfoWithData>()
        while (_stmt.step()) {
          val _item: SlotInfo
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpStatus: SlotInfo.Status?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfStatus)
            // An unknown text such as "finished" in lowercase throws IllegalArgumentException,
            // which fails the whole query.
            _tmpStatus = __SlotInfoStatus_statusFromString(_tmp)
          }
          val _tmpStartAt: Long
          _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
          val _tmpHomeTeamId: Int
          _tmpHomeTeamId = _stmt.getLong(_columnIndexOfHomeTeamId).toInt()
          val _tmpAwayTeamId: Int
          _tmpAwayTeamId = _stmt.getLong(_columnIndexOfAwayTeamId).toInt()
          val _tmpWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfWinnerTeamId)) {
            _tmpWinnerTeamId = null
          } else {
            _tmpWinnerTeamId = _stmt.getLong(_columnIndexOfWinnerTeamId).toInt()
          }
          _item =
              SlotInfo(_tmpId,_tmpStatus,_tmpStartAt,_tmpHomeTeamId,_tmpAwayTeamId,_tmpWinnerTeamId)
          // slotId is not a constructor argument, so it is assigned after the object is built.
          _item.slotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
          val _tmpDataCollection: MutableList<SlotInfoData>
          val _key_4: Long = _stmt.getLong(_columnIndexOfId)
          // The first pass put a list under every id, so this lookup finds one for every row read
          // in the second pass. An error is raised only if the two passes disagree.
          val _tmp_1: MutableList<SlotInfoData>? = _collectionData.get(_key_4)
          if (_tmp_1 == null) {
            error("Required value was null.")
          } else {
            _tmpDataCollection = _tmp_1
          }
          val _tmpSlotCollection: Slot?
          val _key_5: Long = _stmt.getLong(_columnIndexOfSlotId)
          // Slot and team lookups can yield null when the slots or teams table has no row for that
          // key. The null is passed into SlotInfoWithData as it is.
          _tmpSlotCollection = _collectionSlot.get(_key_5)
          val _tmpHomeTeamCollection: Team?
          val _key_6: Long = _stmt.getLong(_columnIndexOfHomeTeamId)
          _tmpHomeTeamCollection = _collectionHomeTeam.get(_key_6)
          val _tmpAwayTeamCollection: Team?
          val _key_7: Long = _stmt.getLong(_columnIndexOfAwayTeamId)
          _tmpAwayTeamCollection = _collectionAwayTeam.get(_key_7)
          _result.add(SlotInfoWithData(_item,_tmpDataCollection,_tmpSlotCollection,_tmpHomeTeamCollection,_tmpAwayTeamCollection))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // The true argument runs the read inside a transaction, so the main query and the relation
    // queries see the same data. The flow queries again whenever any of the four listed tables
    // changes.
    return createFlow(__db, true, arrayOf("slot_info_data",
        "slots", "teams", "slot_info"), _composedFunc)
  }

  /**
   * The arguments mean a writable connection and a transaction, so the whole list is inserted
   * atomically. The returned ids follow the input order.
   */
  public override suspend fun insert(slotInfo: List<SlotInfo>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSlotInfo.insertAndReturnIdsList(_connection, slotInfo)
  }

  public override suspend fun insert(slotInfo: SlotInfo): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSlotInfo.insertAndReturnId(_connection, slotInfo)
  }

  /**
   * The count of affected rows that handle returns is discarded, so the caller cannot tell if no
   * row matched.
   */
  public override suspend fun update(slotInfo: SlotInfo) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSlotInfo.handle(_connection, slotInfo)
    }
  }

  public override suspend fun update(slotInfo: List<SlotInfo>) {
    // handleMultiple runs the update once for each entity inside one transaction. An ABORT
    // conflict on any of them throws, and the exception leaving the block rolls back the earlier
    // updates.
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfSlotInfo.handleMultiple(_connection, slotInfo)
    }
  }

  public override suspend fun upsert(slotInfo: SlotInfo) {
    // The single-entity and list overloads both go through the same upsert adapter, each inside
    // its own transaction.
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSlotInfo.upsert(_connection, slotInfo)
    }
  }

  public override suspend fun upsert(slotInfo: List<SlotInfo>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfSlotInfo.upsert(_connection, slotInfo)
    }
  }

  /**
   * Only info.id is used. A row that is already gone makes this a no-op.
   */
  public override suspend fun delete(info: SlotInfo) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfSlotInfo.handle(_connection, info)
    }
  }

  /**
   * The when covers every constant, so a new Status constant stops this from compiling until a
   * branch is added.
   */
  private fun __SlotInfoStatus_statusToString(_value: SlotInfo.Status): String = when (_value) {
    SlotInfo.Status.NOT_STARTED -> "NOT_STARTED"
    SlotInfo.Status.IN_PROGRESS -> "IN_PROGRESS"
    SlotInfo.Status.FINISHED -> "FINISHED"
    SlotInfo.Status.POSTPONED -> "POSTPONED"
    SlotInfo.Status.CANCELED -> "CANCELED"
    SlotInfo.Status.SUSPENDED -> "SUSPENDED"
    SlotInfo.Status.ABANDONED -> "ABANDONED"
  }

  /**
   * This is the inverse of the converter above. The comparison is exact and case-sensitive, and
   * any other text throws.
   */
  private fun __SlotInfoStatus_statusFromString(_value: String): SlotInfo.Status = when (_value) {
    "NOT_STARTED" -> SlotInfo.Status.NOT_STARTED
    "IN_PROGRESS" -> SlotInfo.Status.IN_PROGRESS
    "FINISHED" -> SlotInfo.Status.FINISHED
    "POSTPONED" -> SlotInfo.Status.POSTPONED
    "CANCELED" -> SlotInfo.Status.CANCELED
    "SUSPENDED" -> SlotInfo.Status.SUSPENDED
    "ABANDONED" -> SlotInfo.Status.ABANDONED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Converts the text in slots.type. It is only reached from fetchSlotRelation when the column is
   * not NULL.
   */
  private fun ___SlotType_typeFromString(_value: String): Slot.Type = when (_value) {
    "GROUP" -> Slot.Type.GROUP
    "QUALIFIERS" -> Slot.Type.QUALIFIERS
    "KNOCKOUT" -> Slot.Type.KNOCKOUT
    "FINAL" -> Slot.Type.FINAL
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Appends SlotInfoData rows to the lists already in the map, keyed by slot_info_id. It returns
   * nothing and fills the lists in place.
   */
  private fun fetchSlotInfoDataRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SlotInfoData>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit.
    if (_map.size() > 999) {
      // The true flag here matches the list-valued map. The single-object helpers below pass
      // false.
      recursiveFetchLongSparseArray(_map, true) {
        fetchSlotInfoDataRelation(_connection, it)
      }
      return
    }
    // The query gets one placeholder per key. Three keys give "IN (?,?,?)".
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`name`,`value`,`slot_info_id` FROM `slot_info_data` WHERE `slot_info_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _inputSize) {
      // keyAt walks the map's keys by position, and binding positions start at 1.
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "slot_info_id")
      // If the key column is missing, nothing is read and every list stays empty. The finally
      // block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indexes are safe here because the SELECT names its columns explicitly in this order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfValue: Int = 2
      val _columnIndexOfSlotInfoId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SlotInfoData>? = _map.get(_tmpKey)
        // A row whose key is not in the map is skipped. Entries are appended in the order SQLite
        // returns them, and no ORDER BY is given.
        if (_tmpRelation != null) {
          val _item_1: SlotInfoData
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpValue: String?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue)
          }
          _item_1 = SlotInfoData(_tmpId,_tmpName,_tmpValue)
          // slotInfoId is not a constructor argument, so it is assigned after construction.
          _item_1.slotInfoId = _stmt.getLong(_columnIndexOfSlotInfoId).toInt()
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null placeholder with the matching Slot. Keys that have no row in slots keep
   * null.
   */
  private fun fetchSlotRelation(_connection: SQLiteConnection, _map: LongSparseArray<Slot?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchSlotRelation(_connection, it)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id` FROM `slots` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _inputSize) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfOrder: Int = 3
      val _columnIndexOfIsFinished: Int = 4
      val _columnIndexOfSlotWinnerTeamId: Int = 5
      val _columnIndexOfPhaseId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Slot
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: Slot.Type?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfType)
            _tmpType = ___SlotType_typeFromString(_tmp)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpIsFinished: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFinished).toInt()
          // is_finished is stored as an integer, and any nonzero value means true. For example, 1
          // gives true and 0 gives false.
          _tmpIsFinished = _tmp_1 != 0
          val _tmpSlotWinnerTeamId: Int?
          if (_stmt.isNull(_columnIndexOfSlotWinnerTeamId)) {
            _tmpSlotWinnerTeamId = null
          } else {
            _tmpSlotWinnerTeamId = _stmt.getLong(_columnIndexOfSlotWinnerTeamId).toInt()
          }
          _item_1 =
              Slot(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpSlotWinnerTeamId)
          // phaseId is assigned after construction, like the other foreign keys in this file.
          _item_1.phaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each team id in the map with a Team built from the teams table. Ids with no row stay
   * null.
   */
  private fun fetchTeamRelation(_connection: SQLiteConnection, _map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound variable limit.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) {
        fetchTeamRelation(_connection, it)
      }
      return
    }
    val _stmtBuilder: StringBuilder = StringBuilder()
    _stmtBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stmtBuilder, _inputSize)
    _stmtBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stmtBuilder.toString())
    var _argIndex: Int = 1
    for (i in 0 until _inputSize) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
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
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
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
          val _tmpImage: Images
          val _tmpImageSmall: String
          _tmpImageSmall = _stmt.getText(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _stmt.getText(_columnIndexOfImageMedium)
          // The two image columns are combined into one Images value inside the Team.
          _tmpImage = Images(_tmpImageSmall,_tmpImageMedium)
          _item_1 = Team(_tmpId,_tmpName,_tmpNameShort,_tmpAbbreviation,_tmpImage)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The only binding is the id for the WHERE clause.
   */
  private class DeleteAdapter : EntityDeleteOrUpdateAdapter<SlotInfo>() {
    public override fun createQuery(): String = "DELETE FROM `slot_info` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: SlotInfo) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * No extra type converters are needed, because the enum columns are handled by the private
   * functions in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
