/*
 * Persists SlotInfoData rows in the slot_info_data table through Room. The constructor builds one
 * prepared-statement adapter for each kind of write. Each suspend method opens a writable
 * transaction on the shared database and passes the entity or list to its adapter. Every adapter
 * binds columns in the same order (id, name, value, slot_info_id), and the update statements
 * repeat the primary key as their WHERE argument.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.SlotInfoData
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class SlotInfoDataDao_Impl(
  __db: RoomDatabase,
) : SlotInfoDataDao() {
  private val __db: RoomDatabase
  private val __insertAdapterOfSlotInfoData: EntityInsertAdapter<SlotInfoData>
  private val __deleteAdapterOfSlotInfoData: EntityDeleteOrUpdateAdapter<SlotInfoData>
  private val __updateAdapterOfSlotInfoData: EntityDeleteOrUpdateAdapter<SlotInfoData>
  private val __upsertAdapterOfSlotInfoData: EntityUpsertAdapter<SlotInfoData>
  init {
    this.__db = __db
    // INSERT OR IGNORE leaves an existing row untouched, without raising an error, when the new
    // row conflicts with it on a unique key.
    this.__insertAdapterOfSlotInfoData = object : EntityInsertAdapter<SlotInfoData>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `slot_info_data` (`id`,`name`,`value`,`slot_info_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmpValue: String? = entity.value
        // value is nullable, so a null must go through bindNull, while name and the two ids are
        // bound directly.
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpValue)
        }
        statement.bindLong(4, entity.slotInfoId.toLong())
      }
    }
    this.__deleteAdapterOfSlotInfoData = object : EntityDeleteOrUpdateAdapter<SlotInfoData>() {
      protected override fun createQuery(): String =
          "DELETE FROM `slot_info_data` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Sets every column from the entity and matches the row by id. For example, id 7 binds 7 at
    // index 1 and again at index 5, so the key stays 7 and only row 7 changes. OR ABORT makes a
    // constraint violation fail the statement.
    this.__updateAdapterOfSlotInfoData = object : EntityDeleteOrUpdateAdapter<SlotInfoData>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `slot_info_data` SET `id` = ?,`name` = ?,`value` = ?,`slot_info_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpValue)
        }
        statement.bindLong(4, entity.slotInfoId.toLong())
        statement.bindLong(5, entity.id.toLong())
      }
    }
    // The upsert tries the plain INSERT first and runs the UPDATE for an entity only when that
    // insert fails on a key conflict. The insert has no OR IGNORE, because an ignored conflict
    // would never reach the update.
    this.__upsertAdapterOfSlotInfoData = EntityUpsertAdapter<SlotInfoData>(
        object : EntityInsertAdapter<SlotInfoData>() {
          protected override fun createQuery(): String =
              "INSERT INTO `slot_info_data` (`id`,`name`,`value`,`slot_info_id`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: SlotInfoData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
            val _tmpValue: String? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpValue)
            }
            statement.bindLong(4, entity.slotInfoId.toLong())
          }
        }, object : EntityDeleteOrUpdateAdapter<SlotInfoData>() {
          protected override fun createQuery(): String =
              "UPDATE `slot_info_data` SET `id` = ?,`name` = ?,`value` = ?,`slot_info_id` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: SlotInfoData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
            val _tmpValue: String? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmpValue)
            }
            statement.bindLong(4, entity.slotInfoId.toLong())
            statement.bindLong(5, entity.id.toLong())
          }
        })
  }

  /**
   * Runs in a transaction that is not read-only and returns the row id the insert reports.
   */
  public override suspend fun insert(data: SlotInfoData): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfSlotInfoData.insertAndReturnId(_connection, data)
    _result
  }

  /**
   * Inserts every element within one transaction and returns the ids in list order, so an empty
   * list gives an empty result.
   */
  public override suspend fun insert(list: List<SlotInfoData>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfSlotInfoData.insertAndReturnIdsList(_connection, list)
    _result
  }

  /**
   * Deletes by primary key only, so the other fields of data play no part, and an id with no row
   * removes nothing.
   */
  public override suspend fun delete(data: SlotInfoData): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSlotInfoData.handle(_connection, data)
  }

  public override suspend fun update(data: SlotInfoData): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSlotInfoData.handle(_connection, data)
  }

  /**
   * handleMultiple updates each element inside this single transaction, so a failure partway also
   * rolls back the earlier updates.
   */
  public override suspend fun update(list: List<SlotInfoData>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSlotInfoData.handleMultiple(_connection, list)
  }

  public override suspend fun upsert(data: SlotInfoData): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSlotInfoData.upsert(_connection, data)
  }

  /**
   * Each element takes the insert-then-update path, and all of them share one transaction.
   */
  public override suspend fun upsert(list: List<SlotInfoData>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSlotInfoData.upsert(_connection, list)
  }

  public companion object {
    /**
     * No type converters are needed, since every column binds as a plain long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
