/*
 * Persists Card entities in the SQLite table `card` and exposes the stored data back as a reactive
 * stream. The init block builds four statement adapters. Each pairs an SQL string with a bind
 * routine that writes the same 16 Card values into positional parameters in one fixed column
 * order. The suspending write methods hand a connection to one of those adapters inside a write
 * transaction. Reads go the other way through getData, which maps columns back to a Card by name,
 * and the two private Stage helpers supply the text form used in both directions.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.PhasesEnabled

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class CardDao_Impl(
  __db: RoomDatabase,
) : CardDao() {
  /**
   * Database handle shared by every write method and by the flow in getData; every connection used
   * here comes from it.
   */
  private val __db: RoomDatabase

  /**
   * Insert path for insert(card) and insert(list); its SQL skips conflicting rows instead of
   * failing.
   */
  private val __insertAdapterOfCard: EntityInsertAdapter<Card>

  /**
   * Delete path; only the entity's id is bound, so the other fields of the passed Card do not
   * affect which row is removed.
   */
  private val __deleteAdapterOfCard: EntityDeleteOrUpdateAdapter<Card>

  /**
   * Update path; it finds the existing row by id and rewrites every column, so each field of the
   * passed Card overwrites the stored value, not just the changed ones.
   */
  private val __updateAdapterOfCard: EntityDeleteOrUpdateAdapter<Card>

  /**
   * Upsert path that combines an insert adapter and an update adapter: Room's upsert tries the
   * insert first and runs the update only when the insert hits a unique-key conflict.
   */
  private val __upsertAdapterOfCard: EntityUpsertAdapter<Card>

  init {
    this.__db = __db
    // Each adapter is created once here and reused by every call; between them only the SQL verb,
    // the conflict clause and the trailing WHERE binding differ.
    this.__insertAdapterOfCard = object : EntityInsertAdapter<Card>() {
      // With OR IGNORE, a Card that conflicts with an existing row, for example one whose id is
      // already stored, is skipped instead of raising an error, and the stored row keeps its old
      // values.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `card` (`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`coming_soon`,`has_prediction`,`has_available_overall_bonus_prediction`,`has_available_round_bonus_prediction`,`bonus_predictions_enabled`,`id`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list in the SQL above: 1 is
      // total_picks through 13 for id, then 14-16 for the three phases_enabled columns.
      protected override fun bind(statement: SQLiteStatement, entity: Card) {
        statement.bindLong(1, entity.totalPicks.toLong())
        // Stage is nullable; a null stage becomes SQL NULL, otherwise the constant is stored as
        // text through __Stage_enumToString.
        val _tmpStage: Card.Stage? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Stage_enumToString(_tmpStage))
        }
        // startAt is bound as text with no null branch, so this column always receives a string.
        statement.bindText(3, entity.startAt)
        // Booleans are stored as integers, with true binding 1 and false binding 0; getData reads
        // them back with != 0.
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.comingSoon) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.hasPrediction) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        // missingQuestionOverall, missingQuestionPhase and questionsEnabled go to
        // has_available_overall_bonus_prediction, has_available_round_bonus_prediction and
        // bonus_predictions_enabled. Property and column names differ here, so only the parameter
        // index keeps each pair matched.
        val _tmp_6: Int = if (entity.missingQuestionOverall) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.missingQuestionPhase) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.questionsEnabled) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        // id is written at position 13 along with the data columns, matching the 13th column in
        // the INSERT list.
        statement.bindLong(13, entity.id.toLong())
        // The embedded PhasesEnabled spans columns 14-16; a null object writes NULL to all three,
        // which is the only pattern getData turns back into null.
        val _tmpPhasesEnabled: PhasesEnabled? = entity.phasesEnabled
        if (_tmpPhasesEnabled != null) {
          val _tmp_9: Int = if (_tmpPhasesEnabled.group) 1 else 0
          statement.bindLong(14, _tmp_9.toLong())
          val _tmp_10: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
          statement.bindLong(15, _tmp_10.toLong())
          val _tmp_11: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
          statement.bindLong(16, _tmp_11.toLong())
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
      }
    }
    this.__deleteAdapterOfCard = object : EntityDeleteOrUpdateAdapter<Card>() {
      // Only a row whose id equals the bound value is removed; if none matches, nothing changes
      // and no error is raised.
      protected override fun createQuery(): String = "DELETE FROM `card` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Card) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfCard = object : EntityDeleteOrUpdateAdapter<Card>() {
      // OR ABORT makes a constraint violation fail the statement with an exception. Position 13
      // rewrites id itself and position 17 is the id in the WHERE clause; both take entity.id, so
      // the key never changes. If no row has that id, nothing is updated.
      protected override fun createQuery(): String = "UPDATE OR ABORT `card` SET `total_picks` = ?,`stage` = ?,`start_at` = ?,`bracket_edit_enabled` = ?,`predict_after_start_enabled` = ?,`predict_by_phases_enabled` = ?,`bonus_points_enabled` = ?,`coming_soon` = ?,`has_prediction` = ?,`has_available_overall_bonus_prediction` = ?,`has_available_round_bonus_prediction` = ?,`bonus_predictions_enabled` = ?,`id` = ?,`phases_enabled_group` = ?,`phases_enabled_third_places` = ?,`phases_enabled_knockout` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Card) {
        statement.bindLong(1, entity.totalPicks.toLong())
        val _tmpStage: Card.Stage? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Stage_enumToString(_tmpStage))
        }
        statement.bindText(3, entity.startAt)
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.comingSoon) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.hasPrediction) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.missingQuestionOverall) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.missingQuestionPhase) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.questionsEnabled) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        statement.bindLong(13, entity.id.toLong())
        val _tmpPhasesEnabled: PhasesEnabled? = entity.phasesEnabled
        if (_tmpPhasesEnabled != null) {
          val _tmp_9: Int = if (_tmpPhasesEnabled.group) 1 else 0
          statement.bindLong(14, _tmp_9.toLong())
          val _tmp_10: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
          statement.bindLong(15, _tmp_10.toLong())
          val _tmp_11: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
          statement.bindLong(16, _tmp_11.toLong())
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        // The seventeenth parameter feeds WHERE `id` = ?. An unbound parameter would be NULL in
        // SQLite, and id = NULL matches no row, so the update would silently do nothing.
        statement.bindLong(17, entity.id.toLong())
      }
    }
    // The first object is the insert that is tried first, and the second is the update used when
    // that insert conflicts; both bind the same 16 values, so either branch leaves the row in the
    // same state.
    this.__upsertAdapterOfCard = EntityUpsertAdapter<Card>(object : EntityInsertAdapter<Card>() {
      // Unlike the plain insert adapter, this INSERT has no OR IGNORE, so a conflict raises the
      // error that makes the upsert switch to the update below.
      protected override fun createQuery(): String = "INSERT INTO `card` (`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`coming_soon`,`has_prediction`,`has_available_overall_bonus_prediction`,`has_available_round_bonus_prediction`,`bonus_predictions_enabled`,`id`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Card) {
        statement.bindLong(1, entity.totalPicks.toLong())
        val _tmpStage: Card.Stage? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Stage_enumToString(_tmpStage))
        }
        statement.bindText(3, entity.startAt)
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.comingSoon) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.hasPrediction) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.missingQuestionOverall) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.missingQuestionPhase) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.questionsEnabled) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        statement.bindLong(13, entity.id.toLong())
        val _tmpPhasesEnabled: PhasesEnabled? = entity.phasesEnabled
        if (_tmpPhasesEnabled != null) {
          val _tmp_9: Int = if (_tmpPhasesEnabled.group) 1 else 0
          statement.bindLong(14, _tmp_9.toLong())
          val _tmp_10: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
          statement.bindLong(15, _tmp_10.toLong())
          val _tmp_11: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
          statement.bindLong(16, _tmp_11.toLong())
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Card>() {
      // Plain UPDATE using SQLite's default ABORT handling; it is reached only after the insert
      // above has failed on a conflict.
      protected override fun createQuery(): String = "UPDATE `card` SET `total_picks` = ?,`stage` = ?,`start_at` = ?,`bracket_edit_enabled` = ?,`predict_after_start_enabled` = ?,`predict_by_phases_enabled` = ?,`bonus_points_enabled` = ?,`coming_soon` = ?,`has_prediction` = ?,`has_available_overall_bonus_prediction` = ?,`has_available_round_bonus_prediction` = ?,`bonus_predictions_enabled` = ?,`id` = ?,`phases_enabled_group` = ?,`phases_enabled_third_places` = ?,`phases_enabled_knockout` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Card) {
        statement.bindLong(1, entity.totalPicks.toLong())
        val _tmpStage: Card.Stage? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, __Stage_enumToString(_tmpStage))
        }
        statement.bindText(3, entity.startAt)
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.comingSoon) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.hasPrediction) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.missingQuestionOverall) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.missingQuestionPhase) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.questionsEnabled) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        statement.bindLong(13, entity.id.toLong())
        val _tmpPhasesEnabled: PhasesEnabled? = entity.phasesEnabled
        if (_tmpPhasesEnabled != null) {
          val _tmp_9: Int = if (_tmpPhasesEnabled.group) 1 else 0
          statement.bindLong(14, _tmp_9.toLong())
          val _tmp_10: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
          statement.bindLong(15, _tmp_10.toLong())
          val _tmp_11: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
          statement.bindLong(16, _tmp_11.toLong())
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
        }
        // Same WHERE binding as the standalone update: the existing row is located by the Card's
        // own id.
        statement.bindLong(17, entity.id.toLong())
      }
    })
  }

  /**
   * Runs as a non-read-only call inside a transaction and returns the row id reported by the
   * insert adapter.
   */
  override suspend fun insert(card: Card): Long = performSuspending(__db, false, true,
      fun(_connection: SQLiteConnection): Long {
    val _result: Long = __insertAdapterOfCard.insertAndReturnId(_connection, card)
    return _result
  })

  /**
   * Inserts the whole list in one transaction and returns one id per input Card, in input order;
   * an exception partway through rolls back the rows already written by this call.
   */
  override suspend fun insert(list: List<Card>): List<Long> = performSuspending(__db, false,
      true, fun(_connection: SQLiteConnection): List<Long> {
    val _result: List<Long> = __insertAdapterOfCard.insertAndReturnIdsList(_connection, list)
    return _result
  })

  /**
   * Removes the row with card.id inside a write transaction; the rest of the Card is not
   * consulted.
   */
  override suspend fun delete(card: Card) {
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      __deleteAdapterOfCard.handle(_connection, card)
    })
  }

  /**
   * Rewrites the row whose id equals card.id in a write transaction; if no such row exists, the
   * call completes without changing anything.
   */
  override suspend fun update(card: Card) {
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      __updateAdapterOfCard.handle(_connection, card)
    })
  }

  /**
   * All updates share one transaction, so a constraint failure on any Card also undoes the updates
   * already made for earlier Cards in the list.
   */
  override suspend fun update(list: List<Card>) {
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      __updateAdapterOfCard.handleMultiple(_connection, list)
    })
  }

  /**
   * Inserts the Card or, if its row already exists, overwrites that row with every field of the
   * Card.
   */
  override suspend fun upsert(card: Card) {
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      __upsertAdapterOfCard.upsert(_connection, card)
    })
  }

  /**
   * Makes the insert-or-update choice separately for each Card within one transaction, so a single
   * list can mix new and existing rows.
   */
  override suspend fun upsert(list: List<Card>) {
    return performSuspending(__db, false, true, fun(_connection: SQLiteConnection) {
      __upsertAdapterOfCard.upsert(_connection, list)
    })
  }

  /**
   * Emits the first row of the table as a Card, or null when the table is empty. It emits again
   * whenever Room reports a write to the Card table, so collectors see changes made through
   * insert, update, upsert or delete.
   */
  override fun getData(): Flow<Card?> {
    // LIMIT 1 reads at most one row; the query sets no order, so when several rows are stored it
    // takes whichever row SQLite yields first.
    val _sql: String = "SELECT * FROM Card LIMIT 1"
    // The false argument keeps this read outside a transaction; the array names the table whose
    // invalidation makes the block run again.
    return createFlow(__db, false, arrayOf("Card"), fun(_connection: SQLiteConnection): Card? {
      // A fresh statement is prepared on every emission and is closed in the finally block below,
      // whether mapping succeeds or throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name rather than assumed from the SELECT * order, and a
        // missing column throws, so schema and entity must agree.
        val _columnIndexOfTotalPicks: Int = getColumnIndexOrThrow(_stmt, "total_picks")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
        val _columnIndexOfBracketEditEnabled: Int = getColumnIndexOrThrow(_stmt, "bracket_edit_enabled")
        val _columnIndexOfPredictAfterStartEnabled: Int =
            getColumnIndexOrThrow(_stmt, "predict_after_start_enabled")
        val _columnIndexOfPredictByPhasesEnabled: Int =
            getColumnIndexOrThrow(_stmt, "predict_by_phases_enabled")
        val _columnIndexOfBonusPointsEnabled: Int =
            getColumnIndexOrThrow(_stmt, "bonus_points_enabled")
        val _columnIndexOfComingSoon: Int = getColumnIndexOrThrow(_stmt, "coming_soon")
        val _columnIndexOfHasPrediction: Int = getColumnIndexOrThrow(_stmt, "has_prediction")
        val _columnIndexOfMissingQuestionOverall: Int =
            getColumnIndexOrThrow(_stmt, "has_available_overall_bonus_prediction")
        val _columnIndexOfMissingQuestionPhase: Int =
            getColumnIndexOrThrow(_stmt, "has_available_round_bonus_prediction")
        val _columnIndexOfQuestionsEnabled: Int =
            getColumnIndexOrThrow(_stmt, "bonus_predictions_enabled")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "phases_enabled_group")
        val _columnIndexOfAdditionalQualifiers: Int =
            getColumnIndexOrThrow(_stmt, "phases_enabled_third_places")
        val _columnIndexOfKnockout: Int = getColumnIndexOrThrow(_stmt, "phases_enabled_knockout")
        // step() returns false when the query produced no row, which is the empty-table case that
        // yields null.
        val _result: Card?
        if (_stmt.step()) {
          val _tmpTotalPicks: Int
          // Integer columns come back as Long and are narrowed with toInt, so a stored value
          // outside the Int range would wrap.
          _tmpTotalPicks = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
          val _tmpStage: Card.Stage?
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmpStage = null
          } else {
            // Non-null stage text is turned back into the enum; text that is not one of the five
            // known names throws IllegalArgumentException, and the flow fails with it.
            _tmpStage = __Stage_stringToEnum(_stmt.getText(_columnIndexOfStage))
          }
          val _tmpStartAt: String
          _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          val _tmpBracketEditEnabled: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfBracketEditEnabled).toInt()
          // Any non-zero integer reads as true, so a stored 2 or -1 also becomes true, not just 1.
          _tmpBracketEditEnabled = _tmp != 0
          val _tmpPredictAfterStartEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPredictAfterStartEnabled).toInt()
          _tmpPredictAfterStartEnabled = _tmp_1 != 0
          val _tmpPredictByPhasesEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPredictByPhasesEnabled).toInt()
          _tmpPredictByPhasesEnabled = _tmp_2 != 0
          val _tmpBonusPointsEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfBonusPointsEnabled).toInt()
          _tmpBonusPointsEnabled = _tmp_3 != 0
          val _tmpComingSoon: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfComingSoon).toInt()
          _tmpComingSoon = _tmp_4 != 0
          val _tmpHasPrediction: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfHasPrediction).toInt()
          _tmpHasPrediction = _tmp_5 != 0
          val _tmpMissingQuestionOverall: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfMissingQuestionOverall).toInt()
          _tmpMissingQuestionOverall = _tmp_6 != 0
          val _tmpMissingQuestionPhase: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfMissingQuestionPhase).toInt()
          _tmpMissingQuestionPhase = _tmp_7 != 0
          val _tmpQuestionsEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfQuestionsEnabled).toInt()
          _tmpQuestionsEnabled = _tmp_8 != 0
          val _tmpPhasesEnabled: PhasesEnabled?
          if (_stmt.isNull(_columnIndexOfGroup) && _stmt.isNull(_columnIndexOfAdditionalQualifiers) &&
              _stmt.isNull(_columnIndexOfKnockout)) {
            _tmpPhasesEnabled = null
          } else {
            val _tmpGroup: Boolean
            val _tmp_9: Int
            _tmp_9 = _stmt.getLong(_columnIndexOfGroup).toInt()
            _tmpGroup = _tmp_9 != 0
            val _tmpAdditionalQualifiers: Boolean
            val _tmp_10: Int
            _tmp_10 = _stmt.getLong(_columnIndexOfAdditionalQualifiers).toInt()
            _tmpAdditionalQualifiers = _tmp_10 != 0
            val _tmpKnockout: Boolean
            val _tmp_11: Int
            _tmp_11 = _stmt.getLong(_columnIndexOfKnockout).toInt()
            _tmpKnockout = _tmp_11 != 0
            _tmpPhasesEnabled = PhasesEnabled(
              group = _tmpGroup,
              additionalQualifiers = _tmpAdditionalQualifiers,
              knockout = _tmpKnockout,
            )
          }
          // id is not passed to the constructor here, so it is assigned in the apply block right
          // after construction.
          _result = Card(
            totalPicks = _tmpTotalPicks,
            stage = _tmpStage,
            startAt = _tmpStartAt,
            bracketEditEnabled = _tmpBracketEditEnabled,
            predictAfterStartEnabled = _tmpPredictAfterStartEnabled,
            predictByPhasesEnabled = _tmpPredictByPhasesEnabled,
            bonusPointsEnabled = _tmpBonusPointsEnabled,
            comingSoon = _tmpComingSoon,
            hasPrediction = _tmpHasPrediction,
            missingQuestionOverall = _tmpMissingQuestionOverall,
            missingQuestionPhase = _tmpMissingQuestionPhase,
            questionsEnabled = _tmpQuestionsEnabled,
            phasesEnabled = _tmpPhasesEnabled,
          ).apply {
            this.id = _stmt.getLong(_columnIndexOfId).toInt()
          }
        } else {
          _result = null
        }
        return _result
      } finally {
        // Closing releases the prepared statement; this runs on every path, including the null
        // result and any thrown exception.
        _stmt.close()
      }
    })
  }

  /**
   * Maps each Stage constant to text equal to its name. The when has no else branch, so adding a
   * constant to Card.Stage stops compilation until a branch is added here, and
   * __Stage_stringToEnum must gain the matching case.
   */
  private fun __Stage_enumToString(_value: Card.Stage): String {
    return when (_value) {
      Card.Stage.PRE_TOURNAMENT -> "PRE_TOURNAMENT"
      Card.Stage.GROUP_STAGE_STARTED -> "GROUP_STAGE_STARTED"
      Card.Stage.BETWEEN_GROUP_KNOCKOUT -> "BETWEEN_GROUP_KNOCKOUT"
      Card.Stage.KNOCKOUT_ROUNDS_STARTED -> "KNOCKOUT_ROUNDS_STARTED"
      Card.Stage.POST_TOURNAMENT -> "POST_TOURNAMENT"
    }
  }

  /**
   * Exact, case-sensitive inverse of __Stage_enumToString; a lowercase or misspelled value reaches
   * the else branch and throws.
   */
  private fun __Stage_stringToEnum(_value: String): Card.Stage {
    return when (_value) {
      "PRE_TOURNAMENT" -> Card.Stage.PRE_TOURNAMENT
      "GROUP_STAGE_STARTED" -> Card.Stage.GROUP_STAGE_STARTED
      "BETWEEN_GROUP_KNOCKOUT" -> Card.Stage.BETWEEN_GROUP_KNOCKOUT
      "KNOCKOUT_ROUNDS_STARTED" -> Card.Stage.KNOCKOUT_ROUNDS_STARTED
      "POST_TOURNAMENT" -> Card.Stage.POST_TOURNAMENT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Reports that this DAO needs no type converter classes, because the Stage text mapping lives in
   * the two private functions above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
