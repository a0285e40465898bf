package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.PointsSlot
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class PointsSlotDao_Impl(
  __db: RoomDatabase,
) : PointsSlotDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfPointsSlot: EntityInsertAdapter<PointsSlot>

  private val __deleteAdapterOfPointsSlot: EntityDeleteOrUpdateAdapter<PointsSlot>

  private val __updateAdapterOfPointsSlot: EntityDeleteOrUpdateAdapter<PointsSlot>

  private val __upsertAdapterOfPointsSlot: EntityUpsertAdapter<PointsSlot>
  init {
    this.__db = __db
    this.__insertAdapterOfPointsSlot = object : EntityInsertAdapter<PointsSlot>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `points_slots` (`id`,`points`,`general`,`bonus`,`is_late`,`phase_id`,`bonus_points_winner_teams`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        val _tmp: Int = if (entity.isLate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.phaseId.toLong())
        statement.bindText(7, entity.bonusPointsWinnerTeams)
      }
    }
    this.__deleteAdapterOfPointsSlot = object : EntityDeleteOrUpdateAdapter<PointsSlot>() {
      protected override fun createQuery(): String = "DELETE FROM `points_slots` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPointsSlot = object : EntityDeleteOrUpdateAdapter<PointsSlot>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `points_slots` SET `id` = ?,`points` = ?,`general` = ?,`bonus` = ?,`is_late` = ?,`phase_id` = ?,`bonus_points_winner_teams` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        val _tmp: Int = if (entity.isLate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.phaseId.toLong())
        statement.bindText(7, entity.bonusPointsWinnerTeams)
        statement.bindLong(8, entity.id.toLong())
      }
    }
    this.__upsertAdapterOfPointsSlot = EntityUpsertAdapter<PointsSlot>(object : EntityInsertAdapter<PointsSlot>() {
      protected override fun createQuery(): String = "INSERT INTO `points_slots` (`id`,`points`,`general`,`bonus`,`is_late`,`phase_id`,`bonus_points_winner_teams`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        val _tmp: Int = if (entity.isLate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.phaseId.toLong())
        statement.bindText(7, entity.bonusPointsWinnerTeams)
      }
    }, object : EntityDeleteOrUpdateAdapter<PointsSlot>() {
      protected override fun createQuery(): String = "UPDATE `points_slots` SET `id` = ?,`points` = ?,`general` = ?,`bonus` = ?,`is_late` = ?,`phase_id` = ?,`bonus_points_winner_teams` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        val _tmp: Int = if (entity.isLate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.phaseId.toLong())
        statement.bindText(7, entity.bonusPointsWinnerTeams)
        statement.bindLong(8, entity.id.toLong())
      }
    })
  }

  public override suspend fun clear(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM points_slots")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun delete(slot: PointsSlot): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPointsSlot.handle(_connection, slot)
  }

  public override suspend fun insert(slots: List<PointsSlot>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPointsSlot.insertAndReturnIdsList(_connection, slots)
  }

  public override suspend fun update(slot: PointsSlot): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPointsSlot.handle(_connection, slot)
  }

  public override suspend fun upsert(slot: PointsSlot): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPointsSlot.upsert(_connection, slot)
  }

  public override suspend fun insert(slot: PointsSlot): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPointsSlot.insertAndReturnId(_connection, slot)
  }

  public override suspend fun update(slots: List<PointsSlot>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPointsSlot.handleMultiple(_connection, slots)
  }

  public override suspend fun upsert(slots: List<PointsSlot>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPointsSlot.upsert(_connection, slots)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
