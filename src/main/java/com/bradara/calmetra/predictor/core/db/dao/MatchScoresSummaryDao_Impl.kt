/*
 * Implements the summary DAO on a RoomDatabase by pairing each write method with a SQL adapter
 * built once in init. Every write goes through performSuspending with a writable connection inside
 * a transaction, and the adapter binds the entity's fields to the statement. Upsert first tries a
 * plain INSERT and falls back to an UPDATE keyed on match_id. getSummary builds its Flow with
 * createFlow, which reruns the query whenever match_scores_summary is written and maps the first
 * row to a MatchScoresSummary or null. The adapter fields are set only in init and are shared by
 * every call.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "LocalVariableName"])
public class MatchScoresSummaryDao_Impl(
  __db: RoomDatabase,
) : MatchScoresSummaryDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfMatchScoresSummary: EntityInsertAdapter<MatchScoresSummary>

  private val __deleteAdapterOfMatchScoresSummary: EntityDeleteOrUpdateAdapter<MatchScoresSummary>

  private val __updateAdapterOfMatchScoresSummary: EntityDeleteOrUpdateAdapter<MatchScoresSummary>

  private val __upsertAdapterOfMatchScoresSummary: EntityUpsertAdapter<MatchScoresSummary>
  init {
    this.__db = __db
    this.__insertAdapterOfMatchScoresSummary = MatchScoresSummaryInsertAdapter()
    this.__deleteAdapterOfMatchScoresSummary = MatchScoresSummaryDeleteAdapter()
    this.__updateAdapterOfMatchScoresSummary = MatchScoresSummaryUpdateAdapter()
    // Upsert pairs the plain INSERT, which fails on an existing match_id instead of ignoring it,
    // with the UPDATE, and the update runs only when the insert hits a unique-key conflict.
    this.__upsertAdapterOfMatchScoresSummary = EntityUpsertAdapter<MatchScoresSummary>(
        MatchScoresSummaryUpsertInsertAdapter(), MatchScoresSummaryUpsertUpdateAdapter())
  }

  /**
   * The insert adapter uses INSERT OR IGNORE, so a summary whose match_id already conflicts with a
   * stored row is skipped rather than overwritten.
   */
  public override suspend fun insert(summaries: List<MatchScoresSummary>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMatchScoresSummary.insertAndReturnIdsList(_connection, summaries)
  }

  public override suspend fun insert(summary: MatchScoresSummary): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMatchScoresSummary.insertAndReturnId(_connection, summary)
  }

  /**
   * The row is chosen by match_id alone, and the other fields of the passed summary play no part.
   */
  public override suspend fun delete(summary: MatchScoresSummary): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMatchScoresSummary.handle(_connection, summary)
  }

  /**
   * Each summary rewrites all columns of the row with its match_id, and a summary with no stored
   * row changes nothing and raises no error.
   */
  public override suspend fun update(summaries: List<MatchScoresSummary>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMatchScoresSummary.handleMultiple(_connection, summaries)
  }

  public override suspend fun update(summary: MatchScoresSummary): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMatchScoresSummary.handle(_connection, summary)
  }

  public override suspend fun upsert(summaries: List<MatchScoresSummary>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMatchScoresSummary.upsert(_connection, summaries)
  }

  public override suspend fun upsert(summary: MatchScoresSummary): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfMatchScoresSummary.upsert(_connection, summary)
  }

  public override fun getSummary(matchId: Int): Flow<MatchScoresSummary?> {
    val _sql: String = "SELECT * FROM match_scores_summary WHERE `match_id` = ? Limit 1"
    // The flow is read-only (false) and watches only match_scores_summary, so a write to that
    // table reruns the lambda and emits a fresh value, while writes to other tables do not.
    return createFlow(__db, false, arrayOf("match_scores_summary"), summaryQuery@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, matchId.toLong())
        // Column indices are looked up by name before stepping, so a missing column throws instead
        // of reading the wrong field.
        val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
        val _columnIndexOfJoker: Int = getColumnIndexOrThrow(_stmt, "joker")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfPointsWithJoker: Int = getColumnIndexOrThrow(_stmt, "points_with_joker")
        val _columnIndexOfIsFinal: Int = getColumnIndexOrThrow(_stmt, "is_final")
        // The joker_multiplier column fills the boosterMultiplier property.
        val _columnIndexOfBoosterMultiplier: Int = getColumnIndexOrThrow(_stmt, "joker_multiplier")
        val _result: MatchScoresSummary?
        if (_stmt.step()) {
          val _tmpMatchId: Int
          _tmpMatchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
          val _tmpJoker: Boolean
          // Booleans are stored as integers, and any nonzero value reads as true: 1 or 2 gives
          // true and 0 gives false.
          _tmpJoker = _stmt.getLong(_columnIndexOfJoker).toInt() != 0
          val _tmpPoints: Int
          _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
          val _tmpPointsWithJoker: Int
          _tmpPointsWithJoker = _stmt.getLong(_columnIndexOfPointsWithJoker).toInt()
          val _tmpIsFinal: Boolean
          _tmpIsFinal = _stmt.getLong(_columnIndexOfIsFinal).toInt() != 0
          val _tmpBoosterMultiplier: Int?
          if (_stmt.isNull(_columnIndexOfBoosterMultiplier)) {
            _tmpBoosterMultiplier = null
          } else {
            _tmpBoosterMultiplier = _stmt.getLong(_columnIndexOfBoosterMultiplier).toInt()
          }
          _result = MatchScoresSummary(
            matchId = _tmpMatchId,
            joker = _tmpJoker,
            points = _tmpPoints,
            pointsWithJoker = _tmpPointsWithJoker,
            isFinal = _tmpIsFinal,
            boosterMultiplier = _tmpBoosterMultiplier,
          )
        } else {
          _result = null
        }
        return@summaryQuery _result
      } finally {
        // The finally block closes the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    })
  }

  /**
   * Runs one DELETE with no WHERE clause in a write transaction, which removes the summaries of
   * every match.
   */
  public override suspend fun clear() {
    val _sql: String = "DELETE FROM match_scores_summary"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to Int, Boolean or a nullable Int.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
