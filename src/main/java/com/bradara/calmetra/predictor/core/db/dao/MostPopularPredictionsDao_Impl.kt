/*
 * Implements the prediction DAO against a RoomDatabase by preparing SQL statements and binding a
 * MostPopularPrediction's seven fields into them. The init block builds one adapter per kind of
 * write: an insert that ignores conflicts, a delete by id, an update that aborts on conflict, and
 * an upsert that pairs a plain insert with an update. The overriding methods only route to those
 * adapters. Each method runs its work through performSuspending on a writable connection inside a
 * transaction, so an exception midway through a list call leaves none of that call's rows written.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MostPopularPrediction
import kotlin.reflect.KClass

public class MostPopularPredictionsDao_Impl(
  database: RoomDatabase,
) : MostPopularPredictionsDao() {
  /**
   * Passed to performSuspending by every method; it supplies the connection each adapter writes
   * through.
   */
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<MostPopularPrediction>

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<MostPopularPrediction>

  private val updateAdapter: EntityDeleteOrUpdateAdapter<MostPopularPrediction>

  private val upsertAdapter: EntityUpsertAdapter<MostPopularPrediction>

  init {
    this.__db = database
    this.insertAdapter = object : EntityInsertAdapter<MostPopularPrediction>() {
      // OR IGNORE makes SQLite skip a row that would break a constraint, such as a duplicate key,
      // instead of failing, so inserting an existing row leaves the stored one unchanged.
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `most_popular_predictions` (`id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
        // Indexes 1 to 7 must follow the column order in createQuery; the numeric fields go
        // through toLong because bindLong takes a Long.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindText(5, entity.homeTeamScore)
        statement.bindText(6, entity.awayTeamScore)
        statement.bindText(7, entity.predictionTypeId)
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
      // Only the id is bound, so the delete matches by id alone and the entity's other fields are
      // ignored.
      public override fun createQuery(): String = "DELETE FROM `most_popular_predictions` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
      // OR ABORT makes a constraint violation undo this statement and throw, and the exception
      // then rolls back the surrounding transaction.
      public override fun createQuery(): String = "UPDATE OR ABORT `most_popular_predictions` SET `id` = ?,`value` = ?,`popularity` = ?,`percentage` = ?,`home_team_score` = ?,`away_team_score` = ?,`prediction_type_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindText(5, entity.homeTeamScore)
        statement.bindText(6, entity.awayTeamScore)
        statement.bindText(7, entity.predictionTypeId)
        // Index 8 fills the WHERE clause with the same id as index 1, so the row is found by the
        // entity's own id. For id 7 the query sets id = 7 where id = 7, which means update can
        // never change a key.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // The upsert first tries the plain INSERT below, and if it fails on a uniqueness conflict, it
    // runs the paired UPDATE for that entity instead.
    this.upsertAdapter = EntityUpsertAdapter<MostPopularPrediction>((object : EntityInsertAdapter<MostPopularPrediction>() {
      // Plain INSERT rather than OR IGNORE, so a duplicate raises the error the upsert needs in
      // order to fall back to the update.
      public override fun createQuery(): String = "INSERT INTO `most_popular_predictions` (`id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindText(5, entity.homeTeamScore)
        statement.bindText(6, entity.awayTeamScore)
        statement.bindText(7, entity.predictionTypeId)
      }
    }), (object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
      public override fun createQuery(): String = "UPDATE `most_popular_predictions` SET `id` = ?,`value` = ?,`popularity` = ?,`percentage` = ?,`home_team_score` = ?,`away_team_score` = ?,`prediction_type_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindText(5, entity.homeTeamScore)
        statement.bindText(6, entity.awayTeamScore)
        statement.bindText(7, entity.predictionTypeId)
        statement.bindLong(8, entity.id.toLong())
      }
    }))
  }

  /**
   * Prepares one DELETE bound to the type id and runs it; a type with no stored rows deletes
   * nothing and does not fail.
   */
  public override suspend fun deleteForType(predictionTypeId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM most_popular_predictions WHERE prediction_type_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, predictionTypeId)
      // A single step executes the DELETE, and the finally block closes the statement even if step
      // throws.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun delete(prediction: MostPopularPrediction): Unit = performSuspending(__db, false, true) { _connection ->
    deleteAdapter.handle(_connection, prediction)
  }

  /**
   * Inserts the whole list in one transaction and returns the adapter's id for each entity in list
   * order.
   */
  public override suspend fun insert(predictions: List<MostPopularPrediction>): List<Long> = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, predictions)
  }

  public override suspend fun insert(prediction: MostPopularPrediction): Long = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insertAndReturnId(_connection, prediction)
  }

  public override suspend fun update(prediction: MostPopularPrediction): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handle(_connection, prediction)
  }

  /**
   * handleMultiple applies the update to each entity within this single transaction.
   */
  public override suspend fun update(predictions: List<MostPopularPrediction>): Unit = performSuspending(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, predictions)
  }

  public override suspend fun upsert(prediction: MostPopularPrediction): Unit = performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, prediction)
  }

  /**
   * Each entity is inserted, or updated on conflict, within one transaction.
   */
  public override suspend fun upsert(predictions: List<MostPopularPrediction>): Unit = performSuspending(__db, false, true) { _connection ->
    upsertAdapter.upsert(_connection, predictions)
  }

  public companion object {
    /**
     * Empty because every column binds directly as a long or text value, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
