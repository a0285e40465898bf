/*
 * Reads and writes `Team` rows of the `teams` table through Room. Four statement adapters are
 * built once in `init` and reused by every write. Each binds a Team's id, name, short name and
 * abbreviation, plus the two image strings flattened out of its `Images`, to positional
 * parameters. Reads run `SELECT *`, find each column by name and rebuild `Team` with a nested
 * `Images`. `getAll` turns this into a Flow that is queried again when Room reports a change to
 * `teams`, while `getById` runs once. Every write goes through `performSuspending` inside a
 * transaction on the one shared database handle.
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
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.Team
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every query and adapter below works on the database handle passed in here.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TeamDao_Impl(
  __db: RoomDatabase,
) : TeamDao() {
  private val __db: RoomDatabase

  /**
   * Uses `INSERT OR IGNORE`, so a row that clashes with an existing one is skipped and the stored
   * row stays as it was.
   */
  private val __insertAdapterOfTeam: EntityInsertAdapter<Team>

  private val __deleteAdapterOfTeam: EntityDeleteOrUpdateAdapter<Team>

  private val __updateAdapterOfTeam: EntityDeleteOrUpdateAdapter<Team>

  private val __upsertAdapterOfTeam: EntityUpsertAdapter<Team>
  init {
    this.__db = __db
    this.__insertAdapterOfTeam = object : EntityInsertAdapter<Team>() {
      // The column order here must match the bind indexes 1 to 6 below.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `teams` (`id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        // The Int id is widened to Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.nameShort)
        statement.bindText(4, entity.abbreviation)
        // `Images` has no column of its own. Its two fields go into `image_small` and
        // `image_medium`, and the read methods rebuild it from those two columns.
        val _tmpImages: Images = entity.images
        statement.bindText(5, _tmpImages.small)
        statement.bindText(6, _tmpImages.medium)
      }
    }
    this.__deleteAdapterOfTeam = object : EntityDeleteOrUpdateAdapter<Team>() {
      // Matches on the id alone, so the other fields of the Team passed in are ignored. A Team
      // with no matching row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `teams` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfTeam = object : EntityDeleteOrUpdateAdapter<Team>() {
      // With `OR ABORT`, a constraint failure stops the statement and throws.
      protected override fun createQuery(): String = "UPDATE OR ABORT `teams` SET `id` = ?,`name` = ?,`name_short` = ?,`abbreviation` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.nameShort)
        statement.bindText(4, entity.abbreviation)
        val _tmpImages: Images = entity.images
        statement.bindText(5, _tmpImages.small)
        statement.bindText(6, _tmpImages.medium)
        // Parameter 7 is the WHERE id. Binding the same id as parameter 1 means the update
        // rewrites every column but never changes a row's key.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    // Pairs a plain INSERT with an UPDATE. Room's upsert adapter tries the insert and, if it hits
    // a unique-constraint conflict, runs the update for the same entity instead.
    this.__upsertAdapterOfTeam = EntityUpsertAdapter<Team>(object : EntityInsertAdapter<Team>() {
      protected override fun createQuery(): String = "INSERT INTO `teams` (`id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.nameShort)
        statement.bindText(4, entity.abbreviation)
        val _tmpImages: Images = entity.images
        statement.bindText(5, _tmpImages.small)
        statement.bindText(6, _tmpImages.medium)
      }
    }, object : EntityDeleteOrUpdateAdapter<Team>() {
      protected override fun createQuery(): String = "UPDATE `teams` SET `id` = ?,`name` = ?,`name_short` = ?,`abbreviation` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.nameShort)
        statement.bindText(4, entity.abbreviation)
        val _tmpImages: Images = entity.images
        statement.bindText(5, _tmpImages.small)
        statement.bindText(6, _tmpImages.medium)
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Emits the whole table as a list, which is empty when the table has no rows. Row order is
   * whatever SQLite returns, since the query has no ORDER BY.
   */
  public override fun getAll(): Flow<List<Team>> {
    val _sql: String = "SELECT * FROM teams"
    val _tmpInputDeps: Array<String> = arrayOf("teams")
    return createFlow(__db, false, _tmpInputDeps) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once per run, so the column order of `SELECT *` does not
        // matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameShort: Int = getColumnIndexOrThrow(_stmt, "name_short")
        val _columnIndexOfAbbreviation: Int = getColumnIndexOrThrow(_stmt, "abbreviation")
        val _columnIndexOfSmall: Int = getColumnIndexOrThrow(_stmt, "image_small")
        val _columnIndexOfMedium: Int = getColumnIndexOrThrow(_stmt, "image_medium")
        val _result: MutableList<Team> = mutableListOf()
        while (_stmt.step()) {
          // The stored 64-bit value is narrowed back to Int to match `Team.id`.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpNameShort: String = _stmt.getText(_columnIndexOfNameShort)
          val _tmpAbbreviation: String = _stmt.getText(_columnIndexOfAbbreviation)
          val _tmpSmall: String = _stmt.getText(_columnIndexOfSmall)
          val _tmpMedium: String = _stmt.getText(_columnIndexOfMedium)
          val _tmpImages: Images = Images(_tmpSmall, _tmpMedium)
          _result.add(Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages))
        }
        _result
      } finally {
        // The `finally` block closes the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only without a transaction. It returns null when no row has this id.
   */
  public override suspend fun getById(id: Int): Team? {
    val _sql: String = "SELECT * FROM teams where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfNameShort: Int = getColumnIndexOrThrow(_stmt, "name_short")
        val _columnIndexOfAbbreviation: Int = getColumnIndexOrThrow(_stmt, "abbreviation")
        val _columnIndexOfSmall: Int = getColumnIndexOrThrow(_stmt, "image_small")
        val _columnIndexOfMedium: Int = getColumnIndexOrThrow(_stmt, "image_medium")
        val _result: Team?
        if (_stmt.step()) {
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpNameShort: String = _stmt.getText(_columnIndexOfNameShort)
          val _tmpAbbreviation: String = _stmt.getText(_columnIndexOfAbbreviation)
          val _tmpSmall: String = _stmt.getText(_columnIndexOfSmall)
          val _tmpMedium: String = _stmt.getText(_columnIndexOfMedium)
          val _tmpImages: Images = Images(_tmpSmall, _tmpMedium)
          _result = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The whole list is inserted inside one transaction, so an exception rolls back every row of the
   * call. One id comes back per input item.
   */
  public override suspend fun insert(team: List<Team>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeam.insertAndReturnIdsList(_connection, team)
  }

  public override suspend fun insert(team: Team): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeam.insertAndReturnId(_connection, team)
  }

  public override suspend fun upsert(team: Team) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfTeam.upsert(_connection, team)
    }
  }

  public override suspend fun upsert(team: List<Team>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfTeam.upsert(_connection, team)
    }
  }

  /**
   * Runs the update once per item in a single transaction. The changed-row count that
   * `handleMultiple` produces is not returned.
   */
  public override suspend fun update(team: List<Team>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfTeam.handleMultiple(_connection, team)
    }
  }

  public override suspend fun update(team: Team) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfTeam.handle(_connection, team)
    }
  }

  /**
   * Deletes by the Team's id only.
   */
  public override suspend fun delete(team: Team) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfTeam.handle(_connection, team)
    }
  }

  /**
   * Room reads this list. It is empty because every column maps straight to Int or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
