/*
 * Implements GameCardDao for the predicted_data table on top of a RoomDatabase. Four statement
 * adapters are built once in the constructor and reused by the suspend write methods. Each write
 * method runs its adapter inside performSuspending as a writable transaction. Every adapter binds
 * PredictedData's five nullable fields to positional parameters in one fixed column order, and
 * binds SQL NULL wherever a field is null. Rows are keyed by match_ref_id throughout: delete,
 * update and the update half of upsert all match on it, and getPrediction reads one row by it as a
 * Flow that re-queries when predicted_data changes.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.PredictedData
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION_OPERATOR_CALL")
public class GameCardDao_Impl(
  private val __db: RoomDatabase,
) : GameCardDao() {
  private val __insertAdapterOfPredictedData: EntityInsertAdapter<PredictedData>

  private val __deleteAdapterOfPredictedData: EntityDeleteOrUpdateAdapter<PredictedData>

  private val __updateAdapterOfPredictedData: EntityDeleteOrUpdateAdapter<PredictedData>

  private val __upsertAdapterOfPredictedData: EntityUpsertAdapter<PredictedData>
  /**
   * All adapters are created here once and shared by every call; each SQL string and its bind
   * order must stay in step, since parameters are positional (1 = home_team_score, 2 =
   * away_team_score, 3 = field, 4 = value, 5 = match_ref_id).
   */
  init {
    this.__insertAdapterOfPredictedData = object : EntityInsertAdapter<PredictedData>() {
      // INSERT OR IGNORE makes a row that would break a constraint get skipped silently instead of
      // throwing.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `predicted_data` (`home_team_score`,`away_team_score`,`field`,`value`,`match_ref_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictedData) {
        // Each nullable Int is widened to Long for bindLong, and a null goes to bindNull, so the
        // column stores NULL rather than 0.
        val _tmpHomeTeamScore: Int? = entity.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.field
        if (_tmpField == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpField)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMatchRefId.toLong())
        }
      }
    }
    this.__deleteAdapterOfPredictedData = object : EntityDeleteOrUpdateAdapter<PredictedData>() {
      // Deletes by match_ref_id alone, so every row sharing the entity's match_ref_id is removed;
      // with a null matchRefId the bound NULL never compares equal in SQL, and nothing is deleted.
      protected override fun createQuery(): String = "DELETE FROM `predicted_data` WHERE `match_ref_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictedData) {
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpMatchRefId.toLong())
        }
      }
    }
    this.__updateAdapterOfPredictedData = object : EntityDeleteOrUpdateAdapter<PredictedData>() {
      // With OR ABORT, new values that break a constraint roll back this statement and raise an
      // exception to the caller.
      protected override fun createQuery(): String = "UPDATE OR ABORT `predicted_data` SET `home_team_score` = ?,`away_team_score` = ?,`field` = ?,`value` = ?,`match_ref_id` = ? WHERE `match_ref_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictedData) {
        val _tmpHomeTeamScore: Int? = entity.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.field
        if (_tmpField == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpField)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMatchRefId.toLong())
        }
        // match_ref_id is bound twice, once as the new value (parameter 5) and once as the WHERE
        // key (parameter 6). Both come from the same field, so an update never moves a row to
        // another key; for example, matchRefId 7 gives SET match_ref_id = 7 WHERE match_ref_id =
        // 7.
        val _tmpMatchRefId_1: Int? = entity.matchRefId
        if (_tmpMatchRefId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMatchRefId_1.toLong())
        }
      }
    }
    // EntityUpsertAdapter tries the insert first and, when it fails on a unique or primary key
    // constraint, runs the update for that entity instead.
    this.__upsertAdapterOfPredictedData = EntityUpsertAdapter<PredictedData>(object :
        EntityInsertAdapter<PredictedData>() {
      // This is a plain INSERT with no conflict clause, so a duplicate key throws and the upsert
      // can fall back to the update; an OR IGNORE here would hide the conflict.
      protected override fun createQuery(): String = "INSERT INTO `predicted_data` (`home_team_score`,`away_team_score`,`field`,`value`,`match_ref_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PredictedData) {
        val _tmpHomeTeamScore: Int? = entity.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.field
        if (_tmpField == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpField)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMatchRefId.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<PredictedData>() {
      // The column and key order is the same as the update adapter's, but with no conflict clause,
      // so SQLite's default ABORT applies.
      protected override fun createQuery(): String = "UPDATE `predicted_data` SET `home_team_score` = ?,`away_team_score` = ?,`field` = ?,`value` = ?,`match_ref_id` = ? WHERE `match_ref_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PredictedData) {
        val _tmpHomeTeamScore: Int? = entity.homeTeamScore
        if (_tmpHomeTeamScore == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpHomeTeamScore.toLong())
        }
        val _tmpAwayTeamScore: Int? = entity.awayTeamScore
        if (_tmpAwayTeamScore == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpAwayTeamScore.toLong())
        }
        val _tmpField: String? = entity.field
        if (_tmpField == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpField)
        }
        val _tmpValue: Int? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpValue.toLong())
        }
        val _tmpMatchRefId: Int? = entity.matchRefId
        if (_tmpMatchRefId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMatchRefId.toLong())
        }
        val _tmpMatchRefId_1: Int? = entity.matchRefId
        if (_tmpMatchRefId_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpMatchRefId_1.toLong())
        }
      }
    })
  }

  /**
   * The false and true flags give a writable connection inside a transaction; the result is the
   * new rowid, and a row skipped by OR IGNORE yields -1 rather than an error.
   */
  public override suspend fun insert(predictedData: PredictedData): Long {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPredictedData.insertAndReturnId(_connection, predictedData)
    }
  }

  /**
   * Ids come back one per element in input order, and all inserts share one transaction.
   */
  public override suspend fun insert(predictedData: List<PredictedData>): List<Long> {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPredictedData.insertAndReturnIdsList(_connection, predictedData)
    }
  }

  /**
   * A matchRefId with no existing row changes nothing and raises no error.
   */
  public override suspend fun update(predictedData: PredictedData) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPredictedData.handle(_connection, predictedData)
    }
  }

  /**
   * All updates share one transaction, so an ABORT on any element throws out of the block and
   * rolls back the whole batch.
   */
  public override suspend fun update(predictedData: List<PredictedData>) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfPredictedData.handleMultiple(_connection, predictedData)
    }
  }

  public override suspend fun delete(predictedData: PredictedData) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfPredictedData.handle(_connection, predictedData)
    }
  }

  public override suspend fun upsert(predictedData: PredictedData) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPredictedData.upsert(_connection, predictedData)
    }
  }

  /**
   * Each element gets its own insert-then-update fallback, all within one transaction.
   */
  public override suspend fun upsert(predictedData: List<PredictedData>) {
    performSuspending(__db, false, true) { _connection ->
      __upsertAdapterOfPredictedData.upsert(_connection, predictedData)
    }
  }

  /**
   * Removes every predicted_data row in one statement; the finally block closes the prepared
   * statement even when step throws.
   */
  public override suspend fun clear() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM predicted_data"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow runs the block again, as a read without a transaction, whenever predicted_data is
   * written, and emits the new result, so collectors see changes without polling.
   */
  public override fun getPrediction(matchId: Int): Flow<PredictedData?> {
    val _sql: String = "SELECT * FROM predicted_data WHERE match_ref_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("predicted_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is match_ref_id; LIMIT 1 keeps at most one row even if several
        // share that id.
        _stmt.bindLong(_argIndex, matchId.toLong())
        // Column positions are resolved by name before stepping, so a missing column throws
        // instead of reading the wrong slot.
        val _columnIndexOfHomeTeamScore: Int = getColumnIndexOrThrow(_stmt, "home_team_score")
        val _columnIndexOfAwayTeamScore: Int = getColumnIndexOrThrow(_stmt, "away_team_score")
        val _columnIndexOfField: Int = getColumnIndexOrThrow(_stmt, "field")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfMatchRefId: Int = getColumnIndexOrThrow(_stmt, "match_ref_id")
        val _result: PredictedData?
        if (_stmt.step()) {
          // Each column is checked with isNull first because getLong on NULL gives 0; a stored
          // NULL home_team_score comes back as null, not as a score of 0.
          val _tmpHomeTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfHomeTeamScore)) {
            _tmpHomeTeamScore = null
          } else {
            _tmpHomeTeamScore = _stmt.getLong(_columnIndexOfHomeTeamScore).toInt()
          }
          val _tmpAwayTeamScore: Int?
          if (_stmt.isNull(_columnIndexOfAwayTeamScore)) {
            _tmpAwayTeamScore = null
          } else {
            _tmpAwayTeamScore = _stmt.getLong(_columnIndexOfAwayTeamScore).toInt()
          }
          val _tmpField: String?
          if (_stmt.isNull(_columnIndexOfField)) {
            _tmpField = null
          } else {
            _tmpField = _stmt.getText(_columnIndexOfField)
          }
          val _tmpValue: Int?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
          }
          // matchRefId is not a constructor argument, so it is assigned on the built object
          // afterwards.
          _result = PredictedData(_tmpHomeTeamScore,_tmpAwayTeamScore,_tmpField,_tmpValue)
          if (_stmt.isNull(_columnIndexOfMatchRefId)) {
            _result.matchRefId = null
          } else {
            _result.matchRefId = _stmt.getLong(_columnIndexOfMatchRefId).toInt()
          }
        } else {
          // A matchId with no row emits null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every mapped column is an Int or a String, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
