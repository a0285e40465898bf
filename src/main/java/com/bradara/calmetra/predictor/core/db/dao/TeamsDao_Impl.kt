/*
 * Persists Team rows in the teams table through Room. The constructor builds four adapters once.
 * Each adapter pairs an SQL statement with a bind function that copies Team fields into the
 * numbered parameters in column order. Every public suspend method hands a single adapter call to
 * performSuspending, which supplies a writable connection inside a transaction. Insert skips rows
 * whose id already exists, update aborts on a constraint conflict, and upsert inserts first and
 * falls back to an update.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.predictor.core.model.Team

import kotlin.reflect.KClass

/**
 * The database passed in is the only source of connections for every method below.
 */
public class TeamsDao_Impl(
  __db: RoomDatabase,
) : TeamsDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfTeam: EntityInsertAdapter<Team>

  private val __deleteAdapterOfTeam: EntityDeleteOrUpdateAdapter<Team>

  private val __updateAdapterOfTeam: EntityDeleteOrUpdateAdapter<Team>

  private val __upsertAdapterOfTeam: EntityUpsertAdapter<Team>
  init {
    this.__db = __db
    this.__insertAdapterOfTeam = object : EntityInsertAdapter<Team>() {
      // OR IGNORE makes a duplicate id skip that row quietly rather than fail the whole batch.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `teams` (`id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        // The id goes in as a 64-bit integer whatever its Kotlin type. It is the key that the
        // update, delete and upsert statements match on.
        statement.bindLong(1, entity.id.toLong())
        // refId may be null and is then stored as SQL NULL. bindText only takes non-null strings.
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRefId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.nameShort)
        // Only image.large may be absent. The small and medium images are bound directly as
        // non-null text.
        val _tmpLarge: String? = entity.image.large
        if (_tmpLarge == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLarge)
        }
        statement.bindText(6, entity.image.small)
        statement.bindText(7, entity.image.medium)
      }
    }
    this.__deleteAdapterOfTeam = object : EntityDeleteOrUpdateAdapter<Team>() {
      protected override fun createQuery(): String = "DELETE FROM `teams` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfTeam = object : EntityDeleteOrUpdateAdapter<Team>() {
      // The id is bound twice, at parameter 1 for SET and at parameter 8 for WHERE. The row is
      // therefore found by the entity's own id, and the key keeps its value. Entities with no
      // matching row change nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `teams` SET `id` = ?,`ref_id` = ?,`name` = ?,`name_short` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRefId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.nameShort)
        val _tmpLarge: String? = entity.image.large
        if (_tmpLarge == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLarge)
        }
        statement.bindText(6, entity.image.small)
        statement.bindText(7, entity.image.medium)
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // Upsert runs this plain INSERT first. A duplicate id raises a unique-constraint error, and
    // the adapter answers it by running the update below with the same entity. OR IGNORE would
    // hide that conflict and stop the fallback.
    this.__upsertAdapterOfTeam = EntityUpsertAdapter<Team>(object : EntityInsertAdapter<Team>() {
      protected override fun createQuery(): String = "INSERT INTO `teams` (`id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRefId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.nameShort)
        val _tmpLarge: String? = entity.image.large
        if (_tmpLarge == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLarge)
        }
        statement.bindText(6, entity.image.small)
        statement.bindText(7, entity.image.medium)
      }
    }, object : EntityDeleteOrUpdateAdapter<Team>() {
      // Same column order and double id binding as the update adapter. It runs only as the upsert
      // fallback.
      protected override fun createQuery(): String = "UPDATE `teams` SET `id` = ?,`ref_id` = ?,`name` = ?,`name_short` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRefId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.nameShort)
        val _tmpLarge: String? = entity.image.large
        if (_tmpLarge == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLarge)
        }
        statement.bindText(6, entity.image.small)
        statement.bindText(7, entity.image.medium)
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  /**
   * Returns one row id per team, in list order. An empty list writes nothing.
   */
  public override suspend fun insert(teams: List<Team>): List<Long> {
    return performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, List<Long>> {
          public override fun invoke(_connection: SQLiteConnection): List<Long> = __insertAdapterOfTeam.insertAndReturnIdsList(_connection, teams)
        })
  }

  public override suspend fun insert(team: Team): Long {
    return performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Long> {
          public override fun invoke(_connection: SQLiteConnection): Long = __insertAdapterOfTeam.insertAndReturnId(_connection, team)
        })
  }

  /**
   * Every team in the list runs the same update statement inside one transaction. A failure on any
   * of them rolls back the earlier ones.
   */
  public override suspend fun update(teams: List<Team>): Unit {
    performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Unit> {
          public override fun invoke(_connection: SQLiteConnection) {
            __updateAdapterOfTeam.handleMultiple(_connection, teams)
          }
        })
  }

  public override suspend fun update(team: Team): Unit {
    performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Unit> {
          public override fun invoke(_connection: SQLiteConnection) {
            __updateAdapterOfTeam.handle(_connection, team)
          }
        })
  }

  /**
   * Matches on id alone, so the other fields of the passed Team have no effect on which row is
   * removed.
   */
  public override suspend fun delete(team: Team): Unit {
    performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Unit> {
          public override fun invoke(_connection: SQLiteConnection) {
            __deleteAdapterOfTeam.handle(_connection, team)
          }
        })
  }

  /**
   * Each team is inserted, or updated if its id exists, inside a single transaction.
   */
  public override suspend fun upsert(teams: List<Team>): Unit {
    performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Unit> {
          public override fun invoke(_connection: SQLiteConnection) {
            __upsertAdapterOfTeam.upsert(_connection, teams)
          }
        })
  }

  public override suspend fun upsert(team: Team): Unit {
    performSuspending(__db, false, true,
        object : Function1<SQLiteConnection, Unit> {
          public override fun invoke(_connection: SQLiteConnection) {
            __upsertAdapterOfTeam.upsert(_connection, team)
          }
        })
  }

  public companion object {
    /**
     * Empty because every Team column binds directly as text or integer without a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
