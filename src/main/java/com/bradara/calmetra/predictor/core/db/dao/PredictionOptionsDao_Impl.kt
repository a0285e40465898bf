/*
 * Room data access for prediction_options rows, with each write run as a suspending transaction on
 * the given database. Single-row insert, delete, update and upsert each go through a prepared
 * adapter that binds a PredictionOption's eight columns in a fixed order. Delete and update locate
 * a row by id together with prediction_type_id, so the same id may exist under different types.
 * The adapters are built once in init and reused by every call, while the type-wide delete
 * prepares its own SQL per call.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PredictionOption
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class PredictionOptionsDao_Impl(
  __db: RoomDatabase,
) : PredictionOptionsDao() {
  private val __db: RoomDatabase

  /**
   * With OR IGNORE, a row whose id and prediction_type_id already exist is left as it is and no
   * error is raised.
   */
  private val __insertAdapterOfPredictionOption: EntityInsertAdapter<PredictionOption>

  private val __deleteAdapterOfPredictionOption: EntityDeleteOrUpdateAdapter<PredictionOption>

  private val __updateAdapterOfPredictionOption: EntityDeleteOrUpdateAdapter<PredictionOption>

  private val __upsertAdapterOfPredictionOption: EntityUpsertAdapter<PredictionOption>

  init {
    this.__db = __db
    this.__insertAdapterOfPredictionOption = object : EntityInsertAdapter<PredictionOption>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `prediction_options` (`id`,`place`,`entity_id`,`title`,`points`,`value`,`field`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionOption) {
        // Bind order must match the placeholder order in createQuery; Int fields are widened to
        // Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.place)
        val _tmpEntityId: Int? = entity.entityId
        // The nullable entity_id, title and value fields are bound as SQL NULL when absent, so the
        // column stores NULL.
        if (_tmpEntityId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpEntityId.toLong())
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        statement.bindLong(5, entity.points.toLong())
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpValue.toLong())
        }
        statement.bindText(7, entity.field)
        statement.bindText(8, entity.predictionTypeId)
      }
    }
    // Only the key columns are bound, so the other fields of the passed entity are ignored and one
    // carrying just id and predictionTypeId is enough.
    this.__deleteAdapterOfPredictionOption = object : EntityDeleteOrUpdateAdapter<PredictionOption>() {
      protected override fun createQuery(): String =
          "DELETE FROM `prediction_options` WHERE `id` = ? AND `prediction_type_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionOption) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.predictionTypeId)
      }
    }
    // OR ABORT makes a constraint failure undo this statement and throw; an entity whose key
    // matches no row changes nothing and raises nothing.
    this.__updateAdapterOfPredictionOption = object : EntityDeleteOrUpdateAdapter<PredictionOption>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `prediction_options` SET `id` = ?,`place` = ?,`entity_id` = ?,`title` = ?,`points` = ?,`value` = ?,`field` = ?,`prediction_type_id` = ? WHERE `id` = ? AND `prediction_type_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionOption) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.place)
        val _tmpEntityId: Int? = entity.entityId
        if (_tmpEntityId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpEntityId.toLong())
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        statement.bindLong(5, entity.points.toLong())
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpValue.toLong())
        }
        statement.bindText(7, entity.field)
        statement.bindText(8, entity.predictionTypeId)
        // Placeholders 9 and 10 fill the WHERE clause from the same entity, so the row is found by
        // its current key and the SET of id and prediction_type_id writes back the values it
        // already holds.
        statement.bindLong(9, entity.id.toLong())
        statement.bindText(10, entity.predictionTypeId)
      }
    }
    // The insert half has no conflict clause, so a key clash raises; Room's upsert adapter tries
    // the insert first and, on a unique-constraint failure, runs the paired UPDATE for that entity
    // instead.
    this.__upsertAdapterOfPredictionOption = EntityUpsertAdapter<PredictionOption>(object : EntityInsertAdapter<PredictionOption>() {
          protected override fun createQuery(): String =
              "INSERT INTO `prediction_options` (`id`,`place`,`entity_id`,`title`,`points`,`value`,`field`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: PredictionOption) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.place)
            val _tmpEntityId: Int? = entity.entityId
            if (_tmpEntityId == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpEntityId.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpTitle)
            }
            statement.bindLong(5, entity.points.toLong())
            val _tmpValue: Int? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, _tmpValue.toLong())
            }
            statement.bindText(7, entity.field)
            statement.bindText(8, entity.predictionTypeId)
          }
        }, object : EntityDeleteOrUpdateAdapter<PredictionOption>() {
          protected override fun createQuery(): String =
              "UPDATE `prediction_options` SET `id` = ?,`place` = ?,`entity_id` = ?,`title` = ?,`points` = ?,`value` = ?,`field` = ?,`prediction_type_id` = ? WHERE `id` = ? AND `prediction_type_id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: PredictionOption) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.place)
            val _tmpEntityId: Int? = entity.entityId
            if (_tmpEntityId == null) {
              statement.bindNull(3)
            } else {
              statement.bindLong(3, _tmpEntityId.toLong())
            }
            val _tmpTitle: String? = entity.title
            if (_tmpTitle == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpTitle)
            }
            statement.bindLong(5, entity.points.toLong())
            val _tmpValue: Int? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, _tmpValue.toLong())
            }
            statement.bindText(7, entity.field)
            statement.bindText(8, entity.predictionTypeId)
            statement.bindLong(9, entity.id.toLong())
            statement.bindText(10, entity.predictionTypeId)
          }
        })
  }

  /**
   * performSuspending(__db, false, true) runs the block as a write inside a transaction,
   * suspending the caller; every method below uses the same arguments.
   */
  public override suspend fun deleteForType(typeId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM prediction_options WHERE prediction_type_id = ?"
    // use closes the statement even if step throws; step runs the delete once, and a type id with
    // no options removes zero rows without error.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, typeId)
      _stmt.step()
    }
  }

  public override suspend fun delete(entity: PredictionOption): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPredictionOption.handle(_connection, entity)
  }

  public override suspend fun insert(entity: PredictionOption): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPredictionOption.insertAndReturnId(_connection, entity)
  }

  /**
   * The whole list is inserted in one transaction, so an exception partway rolls back the earlier
   * rows, while key clashes are skipped by OR IGNORE and do not throw.
   */
  public override suspend fun insert(entities: List<PredictionOption>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPredictionOption.insertAndReturnIdsList(_connection, entities)
  }

  public override suspend fun update(entity: PredictionOption): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPredictionOption.handle(_connection, entity)
  }

  /**
   * Each entity runs the same UPDATE inside one shared transaction, and the Unit result discards
   * the changed-row count.
   */
  public override suspend fun update(entities: List<PredictionOption>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPredictionOption.handleMultiple(_connection, entities)
  }

  public override suspend fun upsert(entity: PredictionOption): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPredictionOption.upsert(_connection, entity)
  }

  /**
   * Insert or update is decided per entity, all within one transaction.
   */
  public override suspend fun upsert(entities: List<PredictionOption>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPredictionOption.upsert(_connection, entities)
  }

  public companion object {
    /**
     * No type converters are needed because every bound column is an Int widened to Long or a
     * String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
