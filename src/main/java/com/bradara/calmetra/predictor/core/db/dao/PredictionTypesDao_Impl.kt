/*
 * Writes PredictionType rows to the prediction_types table through Room adapters that are built
 * once in init and reused by every write method. Each public suspend method opens a writable
 * transactional connection through performSuspending and passes it to one adapter; deleteForMatch
 * instead prepares its own statement. The insert, update and upsert adapters all bind the same
 * nine columns in the same order, with category turned into text by __Category_enumToString and
 * primary stored as 1 or 0. Deletes by primary key go through PredictionTypeDeleteAdapter, and
 * bulk removal by match goes through deleteForMatch.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PredictionType
import kotlin.reflect.KClass

@Suppress("ConvertSecondaryConstructorToPrimary", "ktlint", "KotlinRedundantDiagnosticSuppress")
public class PredictionTypesDao_Impl(
  private val db: RoomDatabase,
) : PredictionTypesDao() {
  /**
   * Adapters are plain vals assigned in init, so all four exist before any DAO method can run.
   */
  private val insertAdapterOfPredictionType: EntityInsertAdapter<PredictionType>

  private val deleteAdapterOfPredictionType: EntityDeleteOrUpdateAdapter<PredictionType>

  private val updateAdapterOfPredictionType: EntityDeleteOrUpdateAdapter<PredictionType>

  private val upsertAdapterOfPredictionType: androidx.room.EntityUpsertAdapter<PredictionType>
  init {
    this.insertAdapterOfPredictionType = object : EntityInsertAdapter<PredictionType>() {
      // OR IGNORE makes a row that clashes with an existing key get skipped without an error, and
      // Room reports a skipped row's id as -1.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `prediction_types` (`type`,`category`,`name`,`position`,`max_points`,`winner_fact`,`primary`,`id`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionType) {
        statement.bindText(1, entity.type)
        // category, maxPoints and winnerFact are the only nullable fields, so they get NULL
        // through bindNull, while every other column is bound directly.
        val _tmpCategory: PredictionType.Category? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Category_enumToString(_tmpCategory))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.position.toLong())
        val _tmpMaxPoints: Int? = entity.maxPoints
        if (_tmpMaxPoints == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMaxPoints.toLong())
        }
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWinnerFact)
        }
        // SQLite has no boolean type, so primary is stored as an integer: true becomes 1 and false
        // becomes 0.
        val _tmp: Int = if (entity.primary) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.id)
        statement.bindLong(9, entity.matchId.toLong())
      }
    }
    // Key-only delete is shared with the standalone adapter class, so its WHERE clause stays in
    // one place.
    this.deleteAdapterOfPredictionType = PredictionTypeDeleteAdapter()
    this.updateAdapterOfPredictionType = object : EntityDeleteOrUpdateAdapter<PredictionType>() {
      // OR ABORT makes a constraint violation throw and undo this statement's changes. An entity
      // whose id matches no row changes nothing and raises no error.
      protected override fun createQuery(): String = "UPDATE OR ABORT `prediction_types` SET `type` = ?,`category` = ?,`name` = ?,`position` = ?,`max_points` = ?,`winner_fact` = ?,`primary` = ?,`id` = ?,`match_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictionType) {
        statement.bindText(1, entity.type)
        val _tmpCategory: PredictionType.Category? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Category_enumToString(_tmpCategory))
        }
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.position.toLong())
        val _tmpMaxPoints: Int? = entity.maxPoints
        if (_tmpMaxPoints == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMaxPoints.toLong())
        }
        val _tmpWinnerFact: String? = entity.winnerFact
        if (_tmpWinnerFact == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpWinnerFact)
        }
        val _tmp: Int = if (entity.primary) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindText(8, entity.id)
        statement.bindLong(9, entity.matchId.toLong())
        // id is bound twice: slot 8 rewrites the id column and slot 10 picks the row. For an
        // entity with id "a", the statement sets id to "a" WHERE id is "a", so an update can never
        // move a row to a new key.
        statement.bindText(10, entity.id)
      }
    }
    // Upsert pairs a plain INSERT with an UPDATE by id. Room tries the insert first and runs the
    // update when the insert hits a unique-key conflict, so an existing row is changed in place
    // rather than replaced.
    this.upsertAdapterOfPredictionType = androidx.room.EntityUpsertAdapter<PredictionType>(
      object : EntityInsertAdapter<PredictionType>() {
        // Unlike the insert adapter, this INSERT has no OR IGNORE, because the conflict must
        // surface for the upsert adapter to switch to its update.
        protected override fun createQuery(): String = "INSERT INTO `prediction_types` (`type`,`category`,`name`,`position`,`max_points`,`winner_fact`,`primary`,`id`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: PredictionType) {
          statement.bindText(1, entity.type)
          val _tmpCategory: PredictionType.Category? = entity.category
          if (_tmpCategory == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __Category_enumToString(_tmpCategory))
          }
          statement.bindText(3, entity.name)
          statement.bindLong(4, entity.position.toLong())
          val _tmpMaxPoints: Int? = entity.maxPoints
          if (_tmpMaxPoints == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpMaxPoints.toLong())
          }
          val _tmpWinnerFact: String? = entity.winnerFact
          if (_tmpWinnerFact == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpWinnerFact)
          }
          val _tmp: Int = if (entity.primary) 1 else 0
          statement.bindLong(7, _tmp.toLong())
          statement.bindText(8, entity.id)
          statement.bindLong(9, entity.matchId.toLong())
        }
      },
      object : EntityDeleteOrUpdateAdapter<PredictionType>() {
        protected override fun createQuery(): String = "UPDATE `prediction_types` SET `type` = ?,`category` = ?,`name` = ?,`position` = ?,`max_points` = ?,`winner_fact` = ?,`primary` = ?,`id` = ?,`match_id` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: PredictionType) {
          statement.bindText(1, entity.type)
          val _tmpCategory: PredictionType.Category? = entity.category
          if (_tmpCategory == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, __Category_enumToString(_tmpCategory))
          }
          statement.bindText(3, entity.name)
          statement.bindLong(4, entity.position.toLong())
          val _tmpMaxPoints: Int? = entity.maxPoints
          if (_tmpMaxPoints == null) {
            statement.bindNull(5)
          } else {
            statement.bindLong(5, _tmpMaxPoints.toLong())
          }
          val _tmpWinnerFact: String? = entity.winnerFact
          if (_tmpWinnerFact == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpWinnerFact)
          }
          val _tmp: Int = if (entity.primary) 1 else 0
          statement.bindLong(7, _tmp.toLong())
          statement.bindText(8, entity.id)
          statement.bindLong(9, entity.matchId.toLong())
          statement.bindText(10, entity.id)
        }
      }
    )
  }

  /**
   * The when has no else branch, so adding a Category constant breaks the build until it is mapped
   * here. Each stored string equals the constant's name, for example TEAM is stored as "TEAM".
   */
  private fun __Category_enumToString(_value: PredictionType.Category): String {
    return when (_value) {
      PredictionType.Category.FIXTURE -> "FIXTURE"
      PredictionType.Category.TEAM -> "TEAM"
      PredictionType.Category.PLAYER -> "PLAYER"
      PredictionType.Category.QUESTION -> "QUESTION"
    }
  }

  /**
   * Removes every row whose match_id equals id, and does nothing if no row matches. The statement
   * is closed in finally, even when step throws.
   */
  public override suspend fun deleteForMatch(id: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM prediction_types WHERE match_id = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches the row by id alone, so the other field values of the entity don't matter.
   */
  public override suspend fun delete(entity: PredictionType): Unit = performSuspending(db, false, true) { _connection ->
    deleteAdapterOfPredictionType.handle(_connection, entity)
  }

  /**
   * Returns one row id per list entry, in list order, with -1 for rows skipped by OR IGNORE.
   */
  public override suspend fun insert(list: List<PredictionType>): List<Long> = performSuspending(db, false, true) { _connection ->
    insertAdapterOfPredictionType.insertAndReturnIdsList(_connection, list)
  }

  /**
   * All rows are updated inside the one transaction that performSuspending opens.
   */
  public override suspend fun update(list: List<PredictionType>): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapterOfPredictionType.handleMultiple(_connection, list)
  }

  public override suspend fun update(entity: PredictionType): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapterOfPredictionType.handle(_connection, entity)
  }

  /**
   * Each element is inserted or, on a key conflict, updated, all within a single transaction.
   */
  public override suspend fun upsert(list: List<PredictionType>): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapterOfPredictionType.upsert(_connection, list)
  }

  public override suspend fun upsert(entity: PredictionType): Unit = performSuspending(db, false, true) { _connection ->
    upsertAdapterOfPredictionType.upsert(_connection, entity)
  }

  /**
   * Returns the new row id, or -1 when an existing key caused the row to be ignored.
   */
  public override suspend fun insert(entity: PredictionType): Long = performSuspending(db, false, true) { _connection ->
    insertAdapterOfPredictionType.insertAndReturnId(_connection, entity)
  }

  public companion object {
    /**
     * No type converters are needed, because enum and boolean columns are mapped inline above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
