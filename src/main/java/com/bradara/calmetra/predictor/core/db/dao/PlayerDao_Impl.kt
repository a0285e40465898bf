/*
 * Maps Player objects to rows and back, using one column list, one bind routine and one read
 * routine for every statement. Insert skips rows whose id already exists, update and delete find
 * the row by id, and upsert inserts or, on a key conflict, updates. Writes run as suspending
 * transactions. getForTeams returns a Flow that rereads the matching players whenever the players
 * table changes.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Image
import com.bradara.calmetra.predictor.core.model.Player
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * The Room implementation of PlayerDao over the `players` table that DB_Impl creates: the players
 * with their embedded image (image_large, image_small, image_medium); status and lineup type are
 * stored by constant name.
 */
public class PlayerDao_Impl(
  __db: RoomDatabase,
) : PlayerDao() {
  private val __db: RoomDatabase = __db

  /**
   * This column order fixes the bind positions 1 to 16 used by bindPlayer, and both insert queries
   * and their VALUES placeholders depend on it.
   */
  private val columns = "`id`,`team_id`,`player_id`,`player_position_id`,`first_name`,`last_name`,`short_name`,`sort_name`,`nationality`,`jersey_number`,`active`,`status`,`lineup_type`,`image_large`,`image_small`,`image_medium`"

  /**
   * Lists the columns in the same order as columns, so bindPlayer can fill the SET clause too. The
   * id is set to its own value.
   */
  private val sets = "`id` = ?,`team_id` = ?,`player_id` = ?,`player_position_id` = ?,`first_name` = ?,`last_name` = ?,`short_name` = ?,`sort_name` = ?,`nationality` = ?,`jersey_number` = ?,`active` = ?,`status` = ?,`lineup_type` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ?"

  /**
   * OR IGNORE leaves an existing row with the same id untouched, so insert never overwrites stored
   * players. Upsert is the write that replaces them.
   */
  private val __insertAdapterOfPlayer: EntityInsertAdapter<Player> = object : EntityInsertAdapter<Player>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `players` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Player) = bindPlayer(statement, entity)
  }

  /**
   * Only the id is bound, so the other fields of the passed player need not match the stored row.
   */
  private val __deleteAdapterOfPlayer: EntityDeleteOrUpdateAdapter<Player> = object : EntityDeleteOrUpdateAdapter<Player>() {
    protected override fun createQuery(): String = "DELETE FROM `players` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Player) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * OR ABORT makes a constraint failure stop the statement and undo its changes, and Room raises
   * it as an exception.
   */
  private val __updateAdapterOfPlayer: EntityDeleteOrUpdateAdapter<Player> = updateAdapter("UPDATE OR ABORT")

  /**
   * Room's upsert runs this plain INSERT first. When the INSERT fails on a unique or primary key
   * conflict, Room runs the UPDATE adapter for that entity instead.
   */
  private val __upsertAdapterOfPlayer: EntityUpsertAdapter<Player> = EntityUpsertAdapter<Player>(
    object : EntityInsertAdapter<Player>() {
      protected override fun createQuery(): String = "INSERT INTO `players` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Player) = bindPlayer(statement, entity)
    },
    updateAdapter("UPDATE"),
  )

  private fun updateAdapter(verb: String) = object : EntityDeleteOrUpdateAdapter<Player>() {
    protected override fun createQuery(): String = "$verb `players` SET $sets WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Player) {
      bindPlayer(statement, entity)
      // The 16 SET values take positions 1 to 16, so the WHERE id placeholder is the 17th.
      statement.bindLong(17, entity.id.toLong())
    }
  }

  /** Binds the 16 columns in the order of [columns]; nullable values are bound as NULL. */
  private fun bindPlayer(statement: SQLiteStatement, entity: Player) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.teamId.toLong())
    statement.bindLong(3, entity.playerId.toLong())
    entity.playerPositionId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
    statement.bindText(5, entity.firstName)
    statement.bindText(6, entity.lastName)
    statement.bindText(7, entity.shortName)
    statement.bindText(8, entity.sortName)
    entity.nationality?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
    entity.jerseyNumber?.let { statement.bindLong(10, it.toLong()) } ?: statement.bindNull(10)
    // Booleans are stored as 1 or 0, and readPlayer maps any non-zero value back to true.
    statement.bindLong(11, if (entity.active) 1L else 0L)
    // Enum constants are written by name, so renaming a Status or LineupType constant makes rows
    // that hold the old name fail in readPlayer's valueOf.
    entity.status?.let { statement.bindText(12, it.name) } ?: statement.bindNull(12)
    entity.lineupType?.let { statement.bindText(13, it.name) } ?: statement.bindNull(13)
    entity.image.large?.let { statement.bindText(14, it) } ?: statement.bindNull(14)
    statement.bindText(15, entity.image.small)
    statement.bindText(16, entity.image.medium)
  }

  /** Reads the row the statement stands on; unknown status or lineup names throw. */
  private fun readPlayer(stmt: SQLiteStatement): Player {
    // Columns are found by name, so SELECT * works whatever the table's column order is. A missing
    // column throws.
    fun index(name: String) = getColumnIndexOrThrow(stmt, name)
    fun int(name: String) = stmt.getLong(index(name)).toInt()
    fun intOrNull(name: String) = index(name).let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() }
    fun textOrNull(name: String) = index(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
    // The arguments are positional, so their order follows Player's constructor rather than the
    // column list, with the image before nationality.
    return Player(
      int("id"), int("team_id"), int("player_id"), intOrNull("player_position_id"),
      stmt.getText(index("first_name")), stmt.getText(index("last_name")),
      stmt.getText(index("short_name")), stmt.getText(index("sort_name")),
      Image(textOrNull("image_large"), stmt.getText(index("image_small")), stmt.getText(index("image_medium"))),
      textOrNull("nationality"), intOrNull("jersey_number"), int("active") != 0,
      textOrNull("status")?.let { Player.Status.valueOf(it) },
      textOrNull("lineup_type")?.let { Player.LineupType.valueOf(it) },
    )
  }

  public override fun getForTeams(ids: List<Int>): Flow<List<Player>> {
    // Builds one placeholder per id. For ids [3, 7] the query ends in "team_id in (?,?)".
    val sql = StringBuilder("SELECT * FROM players WHERE team_id in (").also { appendPlaceholders(it, ids.size) }.append(")").toString()
    // Room reruns this block and emits a new list whenever a write invalidates the players table.
    // The false argument means the read does not run in a transaction.
    return createFlow(__db, false, arrayOf("players")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id.toLong()) }
        val result = mutableListOf<Player>()
        while (_stmt.step()) result.add(readPlayer(_stmt))
        result
      } finally {
        // The statement is closed even when readPlayer throws on an unknown enum name.
        _stmt.close()
      }
    }
  }

  /**
   * The arguments mean not read-only and in a transaction, so a list write either lands whole or,
   * if it throws, not at all.
   */
  public override suspend fun insert(entities: List<Player>): List<Long> =
    performSuspending(__db, false, true) { __insertAdapterOfPlayer.insertAndReturnIdsList(it, entities) }

  public override suspend fun insert(entity: Player): Long =
    performSuspending(__db, false, true) { __insertAdapterOfPlayer.insertAndReturnId(it, entity) }

  public override suspend fun update(entities: List<Player>): Unit =
    performSuspending(__db, false, true) { __updateAdapterOfPlayer.handleMultiple(it, entities); Unit }

  public override suspend fun update(entity: Player): Unit =
    performSuspending(__db, false, true) { __updateAdapterOfPlayer.handle(it, entity); Unit }

  public override suspend fun delete(entity: Player): Unit =
    performSuspending(__db, false, true) { __deleteAdapterOfPlayer.handle(it, entity); Unit }

  public override suspend fun upsert(entities: List<Player>): Unit =
    performSuspending(__db, false, true) { __upsertAdapterOfPlayer.upsert(it, entities) }

  public override suspend fun upsert(entity: Player): Unit =
    performSuspending(__db, false, true) { __upsertAdapterOfPlayer.upsert(it, entity) }

  public companion object {
    /** Status and lineup type are stored by name, so no converter is needed. */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
