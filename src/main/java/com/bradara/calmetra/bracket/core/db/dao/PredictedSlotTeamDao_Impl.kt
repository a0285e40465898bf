/*
 * Implements PredictedSlotTeamDao over a RoomDatabase for the predicted_slot_teams table. The init
 * block builds four statement adapters once. Each write method runs one adapter through
 * performSuspending on a writable connection inside a transaction. Reads turn rows back into
 * PredictedSlotTeam by column name: getAllOnce runs its query once, while getSlotPrediction
 * returns a Flow that re-runs whenever predicted_slot_teams changes. Every bind and both row
 * mappers use the column order id, phase_id, slot_id, standing, team_id, so a change to the entity
 * must touch all of them together.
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
import com.bradara.calmetra.bracket.core.model.PredictedSlotTeam
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PredictedSlotTeamDao_Impl(
  __db: RoomDatabase,
) : PredictedSlotTeamDao() {
  /**
   * Database that each method opens its connections on.
   */
  private val __db: RoomDatabase

  /**
   * Plain insert adapter: OR IGNORE makes SQLite skip a row that breaks a constraint, such as an
   * existing id, instead of raising an error.
   */
  private val __insertAdapterOfPredictedSlotTeam: EntityInsertAdapter<PredictedSlotTeam>

  /**
   * Delete adapter: it matches rows by id alone, so the entity's other fields play no part.
   */
  private val __deleteAdapterOfPredictedSlotTeam: EntityDeleteOrUpdateAdapter<PredictedSlotTeam>

  /**
   * Update adapter: OR ABORT makes a constraint violation abort the statement and throw instead of
   * being skipped.
   */
  private val __updateAdapterOfPredictedSlotTeam: EntityDeleteOrUpdateAdapter<PredictedSlotTeam>

  /**
   * Upsert adapter: Room tries the insert half first and runs the update half when the insert hits
   * a unique-constraint conflict.
   */
  private val __upsertAdapterOfPredictedSlotTeam: EntityUpsertAdapter<PredictedSlotTeam>
  init {
    this.__db = __db
    this.__insertAdapterOfPredictedSlotTeam = object : EntityInsertAdapter<PredictedSlotTeam>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `predicted_slot_teams` (`id`,`phase_id`,`slot_id`,`standing`,`team_id`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: PredictedSlotTeam) {
        // Example: an entity with id 7, phaseId 2, slotId 15, standing 1 and teamId 40 binds 7, 2,
        // 15, 1, 40 to placeholders 1 to 5, in column-list order.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
      }
    }
    this.__deleteAdapterOfPredictedSlotTeam = object :
        EntityDeleteOrUpdateAdapter<PredictedSlotTeam>() {
      public override fun createQuery(): String =
          "DELETE FROM `predicted_slot_teams` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPredictedSlotTeam = object :
        EntityDeleteOrUpdateAdapter<PredictedSlotTeam>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `predicted_slot_teams` SET `id` = ?,`phase_id` = ?,`slot_id` = ?,`standing` = ?,`team_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
        // The id is bound twice: placeholder 1 sets it and placeholder 6 selects the row, so an
        // update never moves a row to a different id.
        statement.bindLong(6, entity.id.toLong())
      }
    }
    // The insert half has no OR IGNORE, so an existing id raises the conflict that sends the
    // upsert to its update half.
    this.__upsertAdapterOfPredictedSlotTeam = EntityUpsertAdapter<PredictedSlotTeam>(object :
        EntityInsertAdapter<PredictedSlotTeam>() {
      public override fun createQuery(): String =
          "INSERT INTO `predicted_slot_teams` (`id`,`phase_id`,`slot_id`,`standing`,`team_id`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PredictedSlotTeam>() {
      public override fun createQuery(): String =
          "UPDATE `predicted_slot_teams` SET `id` = ?,`phase_id` = ?,`slot_id` = ?,`standing` = ?,`team_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    })
  }

  /**
   * The flags ask for a writable connection (not read-only) and a transaction, and the new row id
   * is returned.
   */
  public override suspend fun insert(team: PredictedSlotTeam): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfPredictedSlotTeam.insertAndReturnId(_connection, team)
    _result
  }

  /**
   * Returns one id per element, in input order. The whole list shares one transaction, so a throw
   * rolls back every row.
   */
  public override suspend fun insert(team: List<PredictedSlotTeam>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPredictedSlotTeam.insertAndReturnIdsList(_connection,
        team)
    _result
  }

  /**
   * Rows are matched by id. If no row has that id, nothing changes and no error is raised.
   */
  public override suspend fun update(team: PredictedSlotTeam): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfPredictedSlotTeam.handle(_connection, team)
  }

  /**
   * Each element is updated by its own id within the one transaction.
   */
  public override suspend fun update(team: List<PredictedSlotTeam>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPredictedSlotTeam.handleMultiple(_connection, team)
  }

  /**
   * Only the id is read from the entity.
   */
  public override suspend fun delete(team: PredictedSlotTeam): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfPredictedSlotTeam.handle(_connection, team)
  }

  public override suspend fun upsert(team: PredictedSlotTeam): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfPredictedSlotTeam.upsert(_connection, team)
  }

  /**
   * Each element is inserted or updated on its own, all inside one transaction.
   */
  public override suspend fun upsert(team: List<PredictedSlotTeam>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPredictedSlotTeam.upsert(_connection, team)
  }

  /**
   * Read-only and outside a transaction, since nothing is written.
   */
  public override suspend fun getAllOnce(): List<PredictedSlotTeam> {
    val _sql: String = "SELECT * FROM predicted_slot_teams"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per query rather than assumed from SELECT *.
        // A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phase_id")
        val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
        val _columnIndexOfStanding: Int = getColumnIndexOrThrow(_stmt, "standing")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _result: MutableList<PredictedSlotTeam> = mutableListOf<PredictedSlotTeam>()
        while (_stmt.step()) {
          val _item: PredictedSlotTeam
          val _tmpId: Int
          // Columns are read as Long and narrowed to the entity's Int fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPhaseId: Int
          _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          val _tmpSlotId: Int
          _tmpSlotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
          val _tmpStanding: Int
          _tmpStanding = _stmt.getLong(_columnIndexOfStanding).toInt()
          val _tmpTeamId: Int
          _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
          _item =
              PredictedSlotTeam(_tmpId,_tmpPhaseId,_tmpSlotId,_tmpStanding,_tmpTeamId)
          _result.add(_item)
        }
        // An empty table yields an empty list rather than null.
        _result
      } finally {
        // The statement is closed even if reading or mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the rows for one slot, sorted by standing. For example, stored standings 3, 1, 2 arrive
   * as 1, 2, 3. A new list is emitted after any write to predicted_slot_teams, including writes to
   * other slots.
   */
  public override fun getSlotPrediction(slotId: Int): Flow<List<PredictedSlotTeam>> {
    val _sql: String = "SELECT * FROM predicted_slot_teams WHERE slot_id = ? ORDER BY standing ASC"
    return createFlow(__db, false, arrayOf("predicted_slot_teams"))
    { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds slotId to the single placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, slotId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phase_id")
        val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
        val _columnIndexOfStanding: Int = getColumnIndexOrThrow(_stmt, "standing")
        val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _result: MutableList<PredictedSlotTeam> = mutableListOf<PredictedSlotTeam>()
        while (_stmt.step()) {
          val _item: PredictedSlotTeam
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPhaseId: Int
          _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
          val _tmpSlotId: Int
          _tmpSlotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
          val _tmpStanding: Int
          _tmpStanding = _stmt.getLong(_columnIndexOfStanding).toInt()
          val _tmpTeamId: Int
          _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
          _item =
              PredictedSlotTeam(_tmpId,_tmpPhaseId,_tmpSlotId,_tmpStanding,_tmpTeamId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in one write transaction, after which open getSlotPrediction flows emit
   * empty lists.
   */
  public override suspend fun clear() {
    val _sql: String = "DELETE FROM predicted_slot_teams"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, because it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to a plain integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
