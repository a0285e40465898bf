/*
 * Implements the leaderboard DAO on a RoomDatabase: it binds entity fields into SQL statements and
 * maps result rows back into MatchDaysLeaderboard objects. The constructor builds four adapters
 * once: insert-or-ignore, delete by id, update-or-abort, and an upsert that pairs a plain insert
 * with an update. Every write method hands its work to performSuspending as a non-read-only
 * transactional call. getOne reads on a read-only connection, and getAll builds a Flow tied to the
 * md_leaderboard table. Every adapter stores isLive as 1 or 0 and binds NULL when points or
 * pointsFormatted is absent.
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
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchDaysLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint")
public class MatchDaysLeaderboardDao_Impl(
  __db: RoomDatabase,
) : MatchDaysLeaderboardDao() {
  /**
   * Database that supplies the connection for every query and write below.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert overloads; INSERT OR IGNORE skips a row whose id already exists instead
   * of raising an error.
   */
  private val __insertAdapterOfMatchDaysLeaderboard: EntityInsertAdapter<MatchDaysLeaderboard>

  /**
   * Used by delete; it matches rows on id alone.
   */
  private val __deleteAdapterOfMatchDaysLeaderboard: EntityDeleteOrUpdateAdapter<MatchDaysLeaderboard>

  /**
   * Shared by both update overloads; OR ABORT makes a constraint violation fail the statement with
   * an error.
   */
  private val __updateAdapterOfMatchDaysLeaderboard: EntityDeleteOrUpdateAdapter<MatchDaysLeaderboard>

  /**
   * Tries the plain insert first and runs the paired update when the insert fails on a key
   * conflict.
   */
  private val __upsertAdapterOfMatchDaysLeaderboard: EntityUpsertAdapter<MatchDaysLeaderboard>
  init {
    this.__db = __db
    this.__insertAdapterOfMatchDaysLeaderboard = object : EntityInsertAdapter<MatchDaysLeaderboard>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `md_leaderboard` (`id`,`is_md_live`,`points`,`points_formatted`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        // SQLite has no boolean column type, so isLive is stored as 1 or 0, and reads turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // A null points binds SQL NULL rather than a number; for example, points = 12 binds 12 to
        // parameter 3, while null leaves it NULL.
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        val _tmpPointsFormatted: String? = entity.pointsFormatted
        if (_tmpPointsFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPointsFormatted)
        }
      }
    }
    // Only the id is bound, so the other fields of the entity passed in make no difference to
    // which row is removed.
    this.__deleteAdapterOfMatchDaysLeaderboard = object : EntityDeleteOrUpdateAdapter<MatchDaysLeaderboard>() {
      protected override fun createQuery(): String = "DELETE FROM `md_leaderboard` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfMatchDaysLeaderboard = object : EntityDeleteOrUpdateAdapter<MatchDaysLeaderboard>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `md_leaderboard` SET `id` = ?,`is_md_live` = ?,`points` = ?,`points_formatted` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        val _tmpPointsFormatted: String? = entity.pointsFormatted
        if (_tmpPointsFormatted == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPointsFormatted)
        }
        // The WHERE takes the same id as the SET, so the row is found by its current id and that
        // id stays unchanged.
        statement.bindLong(5, entity.id.toLong())
      }
    }
    this.__upsertAdapterOfMatchDaysLeaderboard = EntityUpsertAdapter<MatchDaysLeaderboard>(object : EntityInsertAdapter<MatchDaysLeaderboard>() {
          // This insert has no conflict clause, so an existing id raises the conflict that sends
          // the entity to the update below.
          protected override fun createQuery(): String = "INSERT INTO `md_leaderboard` (`id`,`is_md_live`,`points`,`points_formatted`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: MatchDaysLeaderboard) {
            statement.bindLong(1, entity.id.toLong())
            val _tmp: Int = if (entity.isLive) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            val _tmpPoints: Int? = entity.points
            if (_tmpPoints == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpPoints.toLong())
            }
            val _tmpPointsFormatted: String? = entity.pointsFormatted
            if (_tmpPointsFormatted == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpPointsFormatted)
            }
          }
        }, object : EntityDeleteOrUpdateAdapter<MatchDaysLeaderboard>() {
          // Fallback run only for entities whose insert conflicted; it overwrites every column of
          // the row with that id.
          protected override fun createQuery(): String = "UPDATE `md_leaderboard` SET `id` = ?,`is_md_live` = ?,`points` = ?,`points_formatted` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: MatchDaysLeaderboard) {
            statement.bindLong(1, entity.id.toLong())
            val _tmp: Int = if (entity.isLive) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            val _tmpPoints: Int? = entity.points
            if (_tmpPoints == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpPoints.toLong())
            }
            val _tmpPointsFormatted: String? = entity.pointsFormatted
            if (_tmpPointsFormatted == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpPointsFormatted)
            }
            statement.bindLong(5, entity.id.toLong())
          }
        })
  }

  public override suspend fun clearOther(ids: List<Int>) {
    // Expands the IN list to one placeholder per id
    val _sql: String = buildString { append("DELETE FROM md_leaderboard WHERE id NOT IN ("); appendPlaceholders(this, ids.size); append(")") }
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // Parameters are 1-based and bound in list order; for example, ids = [3, 7] gives NOT IN
        // (?,?) with 3 at index 1 and 7 at index 2.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A single step runs the DELETE, which returns no rows to read.
        _stmt.step()
      }
    }
  }

  /**
   * Removes every row in one statement inside a transaction.
   */
  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
        val _sql: String = "DELETE FROM md_leaderboard"
        _connection.prepare(_sql).use { _stmt ->
          _stmt.step()
        }
      }

  /**
   * Runs on a read-only, non-transactional connection and returns null when no row has the given
   * id.
   */
  public override suspend fun getOne(id: Int): MatchDaysLeaderboard? {
    val _sql: String = "SELECT * FROM md_leaderboard where id = ?"
    return performSuspending(__db, true, false, { _connection ->
        _connection.prepare(_sql).use { _stmt ->
          _stmt.bindLong(1, id.toLong())
          // Columns are looked up by name, so SELECT * works whatever the column order, and a
          // missing column throws instead of being read from the wrong index.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfIsLive: Int = getColumnIndexOrThrow(_stmt, "is_md_live")
          val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
          val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "points_formatted")
          val _result: MatchDaysLeaderboard?
          if (_stmt.step()) {
            val _tmpId: Int
            // Values come back as Long and are narrowed with toInt, which keeps only the low 32
            // bits of a larger value.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpIsLive: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsLive).toInt()
            _tmpIsLive = _tmp != 0
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            _result = MatchDaysLeaderboard(_tmpId, _tmpIsLive, _tmpPoints, _tmpPointsFormatted)
          } else {
            _result = null
          }
          _result
        }
      })
  }

  /**
   * The Flow re-runs the query when md_leaderboard changes. An empty table yields an empty list,
   * not null.
   */
  public override fun getAll(): Flow<List<MatchDaysLeaderboard>> {
    val _sql: String = "SELECT * FROM md_leaderboard"
    return createFlow(__db, false, arrayOf<String>("md_leaderboard"), { _connection ->
        _connection.prepare(_sql).use { _stmt ->
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfIsLive: Int = getColumnIndexOrThrow(_stmt, "is_md_live")
          val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
          val _columnIndexOfPointsFormatted: Int = getColumnIndexOrThrow(_stmt, "points_formatted")
          val _result: MutableList<MatchDaysLeaderboard> = mutableListOf<MatchDaysLeaderboard>()
          // Each step advances one row until none remain; with no ORDER BY, the list follows
          // whatever order SQLite returns.
          while (_stmt.step()) {
            val _item: MatchDaysLeaderboard
            val _tmpId: Int
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            val _tmpIsLive: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsLive).toInt()
            _tmpIsLive = _tmp != 0
            val _tmpPoints: Int?
            if (_stmt.isNull(_columnIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
            }
            val _tmpPointsFormatted: String?
            if (_stmt.isNull(_columnIndexOfPointsFormatted)) {
              _tmpPointsFormatted = null
            } else {
              _tmpPointsFormatted = _stmt.getText(_columnIndexOfPointsFormatted)
            }
            _item = MatchDaysLeaderboard(_tmpId, _tmpIsLive, _tmpPoints, _tmpPointsFormatted)
            _result.add(_item)
          }
          _result
        }
      })
  }

  /**
   * Removes the row with the entity's id, and an absent id changes nothing.
   */
  public override suspend fun delete(entity: MatchDaysLeaderboard): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfMatchDaysLeaderboard.handle(_connection, entity)
      }

  /**
   * Inserts the whole list in one transaction and returns the row ids in list order.
   */
  public override suspend fun insert(list: List<MatchDaysLeaderboard>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMatchDaysLeaderboard.insertAndReturnIdsList(_connection, list)
      }

  /**
   * Matches on id, so an entity with no stored row is not written and is not inserted.
   */
  public override suspend fun update(entity: MatchDaysLeaderboard): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfMatchDaysLeaderboard.handle(_connection, entity)
      }

  /**
   * Stores one entity through the upsert adapter, so a row with an existing id has its fields
   * overwritten.
   */
  public override suspend fun upsert(leaderboard: MatchDaysLeaderboard) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfMatchDaysLeaderboard.upsert(_connection, leaderboard)
    }
  }

  /**
   * Inserts one entity, unless its id already exists, and returns the row id.
   */
  public override suspend fun insert(leaderboard: MatchDaysLeaderboard): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfMatchDaysLeaderboard.insertAndReturnId(_connection, leaderboard)
      }

  /**
   * Updates every entity in one transaction, so an abort on any of them fails the whole batch.
   */
  public override suspend fun update(list: List<MatchDaysLeaderboard>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfMatchDaysLeaderboard.handleMultiple(_connection, list)
      }

  /**
   * Handles each entity like the single upsert, all within one transaction.
   */
  public override suspend fun upsert(list: List<MatchDaysLeaderboard>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfMatchDaysLeaderboard.upsert(_connection, list)
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter classes are registered for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
