/*
 * Stores PointsBreakdown rows in the SQLite table points_breakdown through Room, and every delete
 * and update matches rows on the user_id column. Four statement adapters turn an entity into bound
 * parameters: a conflict-ignoring insert, a delete by user_id, an abort-on-conflict update, and an
 * insert-then-update upsert pair. The suspend methods run one adapter each inside a write
 * transaction on a connection taken from the RoomDatabase. The nested PointsBonus is flattened
 * into six bonus_* columns on write and rebuilt on read, and getOne exposes one row as a Flow that
 * queries again whenever the table changes. Ints are widened to Long and booleans to 1 or 0 on the
 * way in, and narrowed back on the way out.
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

import com.bradara.calmetra.bracket.core.model.PointsBonus
import com.bradara.calmetra.bracket.core.model.PointsBreakdown

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements the abstract PointsBreakdownDao against one RoomDatabase. The four adapters are built
 * once, when the instance is created, and every method call reuses them.
 */
public class PointsBreakdownDao_Impl(
    private val db: RoomDatabase,
) : PointsBreakdownDao() {
    /**
     * The SQL uses OR IGNORE, so a row that would break a constraint on the table is skipped
     * instead of failing the call or replacing the stored row. The 19 placeholders follow the
     * column list in order, and bind must fill them position by position in that same order.
     */
    private val insertAdapter: EntityInsertAdapter<PointsBreakdown> =
        object : EntityInsertAdapter<PointsBreakdown>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `points_breakdown` (`unfinished_slots`,`total_picks`,`correct_picks`,`available_count`,`left_to_confirm`,`percentage_correct_picks`,`percentage_top_of_players`,`points`,`bonus_prediction_points`,`bracket_points`,`questions_total_picks`,`questions_correct_picks`,`user_id`,`bonus_total_picks`,`bonus_is_finished`,`bonus_is_in_progress`,`bonus_to_be_confirmed`,`bonus_correct_picks`,`bonus_points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Fills placeholders 1 to 19 in column-list order: the seven plain counters, the three
            // nullable point totals, the two question counters, user_id, and then the six bonus
            // columns. Every Int is bound as a Long, which holds any Int value without loss.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: PointsBreakdown,
            ) {
                statement.bindLong(1, entity.unfinishedSlots.toLong())
                statement.bindLong(2, entity.totalPicks.toLong())
                statement.bindLong(3, entity.correctPicks.toLong())
                statement.bindLong(4, entity.availableCount.toLong())
                statement.bindLong(5, entity.leftToConfirm.toLong())
                statement.bindLong(6, entity.percentageCorrectPicks.toLong())
                statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
                // Nullable totals bind SQL NULL rather than a number, so getOne can still tell a
                // null total apart from a stored 0 when it reads the row back.
                val _tmpPoints: Int? = entity.points
                if (_tmpPoints == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpPoints.toLong())
                }
                // questionsPoints goes into the column bonus_prediction_points (placeholder 9),
                // and getOne reads that same column back into questionsPoints.
                val _tmpQuestionsPoints: Int? = entity.questionsPoints
                if (_tmpQuestionsPoints == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpQuestionsPoints.toLong())
                }
                val _tmpBracketPoints: Int? = entity.bracketPoints
                if (_tmpBracketPoints == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpBracketPoints.toLong())
                }
                statement.bindLong(11, entity.questionsTotalPicks.toLong())
                statement.bindLong(12, entity.questionsCorrectPicks.toLong())
                statement.bindLong(13, entity.userId.toLong())
                // The embedded PointsBonus fills placeholders 14 to 19, and its booleans become 1
                // for true and 0 for false. For example, a bonus that is finished, not in progress
                // and to be confirmed binds 1, 0, 1 to placeholders 15, 16 and 17.
                val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
                if (_tmpBonusPoints != null) {
                    statement.bindLong(14, _tmpBonusPoints.totalPicks.toLong())
                    val _tmp_1: Int = if (_tmpBonusPoints.isFinished) 1 else 0
                    statement.bindLong(15, _tmp_1.toLong())
                    val _tmp_2: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                    val _tmp_3: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
                    statement.bindLong(17, _tmp_3.toLong())
                    statement.bindLong(18, _tmpBonusPoints.correctPicks.toLong())
                    val _tmpPoints_1: Int? = _tmpBonusPoints.points
                    if (_tmpPoints_1 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, _tmpPoints_1.toLong())
                    }
                } else {
                    // A missing bonus writes NULL into all six bonus columns. That is exactly the
                    // all-null pattern getOne reads as no bonus; writing zeros here would make
                    // getOne rebuild a PointsBonus full of zeros.
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
            }
        }

    /**
     * Deletes by user_id alone, so only the entity's userId is read. A row with a matching user_id
     * is removed even if its other columns differ from the entity passed in, and when no row
     * matches, nothing is removed and no error is raised.
     */
    private val deleteAdapter: EntityDeleteOrUpdateAdapter<PointsBreakdown> =
        object : EntityDeleteOrUpdateAdapter<PointsBreakdown>() {
            protected override fun createQuery(): String =
                "DELETE FROM `points_breakdown` WHERE `user_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: PointsBreakdown,
            ) {
                statement.bindLong(1, entity.userId.toLong())
            }
        }

    /**
     * OR ABORT makes a constraint violation stop the statement, undo that statement's changes and
     * raise an error to the caller.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<PointsBreakdown> =
        object : EntityDeleteOrUpdateAdapter<PointsBreakdown>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `points_breakdown` SET `unfinished_slots` = ?,`total_picks` = ?,`correct_picks` = ?,`available_count` = ?,`left_to_confirm` = ?,`percentage_correct_picks` = ?,`percentage_top_of_players` = ?,`points` = ?,`bonus_prediction_points` = ?,`bracket_points` = ?,`questions_total_picks` = ?,`questions_correct_picks` = ?,`user_id` = ?,`bonus_total_picks` = ?,`bonus_is_finished` = ?,`bonus_is_in_progress` = ?,`bonus_to_be_confirmed` = ?,`bonus_correct_picks` = ?,`bonus_points` = ? WHERE `user_id` = ?"

            // Binds placeholders 1 to 19 the same way the insert adapter does, then binds
            // placeholder 20 as the WHERE key.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: PointsBreakdown,
            ) {
                statement.bindLong(1, entity.unfinishedSlots.toLong())
                statement.bindLong(2, entity.totalPicks.toLong())
                statement.bindLong(3, entity.correctPicks.toLong())
                statement.bindLong(4, entity.availableCount.toLong())
                statement.bindLong(5, entity.leftToConfirm.toLong())
                statement.bindLong(6, entity.percentageCorrectPicks.toLong())
                statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
                val _tmpPoints: Int? = entity.points
                if (_tmpPoints == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpPoints.toLong())
                }
                val _tmpQuestionsPoints: Int? = entity.questionsPoints
                if (_tmpQuestionsPoints == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpQuestionsPoints.toLong())
                }
                val _tmpBracketPoints: Int? = entity.bracketPoints
                if (_tmpBracketPoints == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpBracketPoints.toLong())
                }
                statement.bindLong(11, entity.questionsTotalPicks.toLong())
                statement.bindLong(12, entity.questionsCorrectPicks.toLong())
                statement.bindLong(13, entity.userId.toLong())
                val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
                if (_tmpBonusPoints != null) {
                    statement.bindLong(14, _tmpBonusPoints.totalPicks.toLong())
                    val _tmp_1: Int = if (_tmpBonusPoints.isFinished) 1 else 0
                    statement.bindLong(15, _tmp_1.toLong())
                    val _tmp_2: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                    val _tmp_3: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
                    statement.bindLong(17, _tmp_3.toLong())
                    statement.bindLong(18, _tmpBonusPoints.correctPicks.toLong())
                    val _tmpPoints_1: Int? = _tmpBonusPoints.points
                    if (_tmpPoints_1 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, _tmpPoints_1.toLong())
                    }
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
                // The WHERE key and the SET value for user_id both come from entity.userId. An
                // update can therefore rewrite every other column of the matching row but cannot
                // move a row to a different user_id. An entity with no stored row changes nothing.
                statement.bindLong(20, entity.userId.toLong())
            }
        }

    /**
     * Room's upsert pairs a plain INSERT with an UPDATE: it tries the insert first and runs the
     * update for the same entity when the insert fails with a unique-constraint error. This insert
     * therefore has no OR IGNORE clause, because a silently ignored conflict would never trigger
     * the update.
     */
    private val upsertAdapter: EntityUpsertAdapter<PointsBreakdown> =
        EntityUpsertAdapter<PointsBreakdown>(object : EntityInsertAdapter<PointsBreakdown>() {
            protected override fun createQuery(): String =
                "INSERT INTO `points_breakdown` (`unfinished_slots`,`total_picks`,`correct_picks`,`available_count`,`left_to_confirm`,`percentage_correct_picks`,`percentage_top_of_players`,`points`,`bonus_prediction_points`,`bracket_points`,`questions_total_picks`,`questions_correct_picks`,`user_id`,`bonus_total_picks`,`bonus_is_finished`,`bonus_is_in_progress`,`bonus_to_be_confirmed`,`bonus_correct_picks`,`bonus_points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: PointsBreakdown,
            ) {
                statement.bindLong(1, entity.unfinishedSlots.toLong())
                statement.bindLong(2, entity.totalPicks.toLong())
                statement.bindLong(3, entity.correctPicks.toLong())
                statement.bindLong(4, entity.availableCount.toLong())
                statement.bindLong(5, entity.leftToConfirm.toLong())
                statement.bindLong(6, entity.percentageCorrectPicks.toLong())
                statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
                val _tmpPoints: Int? = entity.points
                if (_tmpPoints == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpPoints.toLong())
                }
                val _tmpQuestionsPoints: Int? = entity.questionsPoints
                if (_tmpQuestionsPoints == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpQuestionsPoints.toLong())
                }
                val _tmpBracketPoints: Int? = entity.bracketPoints
                if (_tmpBracketPoints == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpBracketPoints.toLong())
                }
                statement.bindLong(11, entity.questionsTotalPicks.toLong())
                statement.bindLong(12, entity.questionsCorrectPicks.toLong())
                statement.bindLong(13, entity.userId.toLong())
                val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
                if (_tmpBonusPoints != null) {
                    statement.bindLong(14, _tmpBonusPoints.totalPicks.toLong())
                    val _tmp_1: Int = if (_tmpBonusPoints.isFinished) 1 else 0
                    statement.bindLong(15, _tmp_1.toLong())
                    val _tmp_2: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                    val _tmp_3: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
                    statement.bindLong(17, _tmp_3.toLong())
                    statement.bindLong(18, _tmpBonusPoints.correctPicks.toLong())
                    val _tmpPoints_1: Int? = _tmpBonusPoints.points
                    if (_tmpPoints_1 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, _tmpPoints_1.toLong())
                    }
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
            }
        }, object : EntityDeleteOrUpdateAdapter<PointsBreakdown>() {
            // This is the update half of the upsert, a plain UPDATE keyed on user_id like
            // updateAdapter. It runs only after the insert half hits a conflict.
            protected override fun createQuery(): String =
                "UPDATE `points_breakdown` SET `unfinished_slots` = ?,`total_picks` = ?,`correct_picks` = ?,`available_count` = ?,`left_to_confirm` = ?,`percentage_correct_picks` = ?,`percentage_top_of_players` = ?,`points` = ?,`bonus_prediction_points` = ?,`bracket_points` = ?,`questions_total_picks` = ?,`questions_correct_picks` = ?,`user_id` = ?,`bonus_total_picks` = ?,`bonus_is_finished` = ?,`bonus_is_in_progress` = ?,`bonus_to_be_confirmed` = ?,`bonus_correct_picks` = ?,`bonus_points` = ? WHERE `user_id` = ?"

            // Binds the same 20 parameters as updateAdapter, with user_id serving both as a SET
            // value and as the WHERE key.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: PointsBreakdown,
            ) {
                statement.bindLong(1, entity.unfinishedSlots.toLong())
                statement.bindLong(2, entity.totalPicks.toLong())
                statement.bindLong(3, entity.correctPicks.toLong())
                statement.bindLong(4, entity.availableCount.toLong())
                statement.bindLong(5, entity.leftToConfirm.toLong())
                statement.bindLong(6, entity.percentageCorrectPicks.toLong())
                statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
                val _tmpPoints: Int? = entity.points
                if (_tmpPoints == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpPoints.toLong())
                }
                val _tmpQuestionsPoints: Int? = entity.questionsPoints
                if (_tmpQuestionsPoints == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpQuestionsPoints.toLong())
                }
                val _tmpBracketPoints: Int? = entity.bracketPoints
                if (_tmpBracketPoints == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, _tmpBracketPoints.toLong())
                }
                statement.bindLong(11, entity.questionsTotalPicks.toLong())
                statement.bindLong(12, entity.questionsCorrectPicks.toLong())
                statement.bindLong(13, entity.userId.toLong())
                val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
                if (_tmpBonusPoints != null) {
                    statement.bindLong(14, _tmpBonusPoints.totalPicks.toLong())
                    val _tmp_1: Int = if (_tmpBonusPoints.isFinished) 1 else 0
                    statement.bindLong(15, _tmp_1.toLong())
                    val _tmp_2: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                    val _tmp_3: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
                    statement.bindLong(17, _tmp_3.toLong())
                    statement.bindLong(18, _tmpBonusPoints.correctPicks.toLong())
                    val _tmpPoints_1: Int? = _tmpBonusPoints.points
                    if (_tmpPoints_1 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindLong(19, _tmpPoints_1.toLong())
                    }
                } else {
                    statement.bindNull(14)
                    statement.bindNull(15)
                    statement.bindNull(16)
                    statement.bindNull(17)
                    statement.bindNull(18)
                    statement.bindNull(19)
                }
                statement.bindLong(20, entity.userId.toLong())
            }
        }
    )

    /**
     * performSuspending with isReadOnly false and inTransaction true runs the insert on a writer
     * connection inside a transaction, and the caller suspends until it finishes. The returned
     * Long is the row id Room reports for that insert.
     */
    public override suspend fun insert(entity: PointsBreakdown): Long = performSuspending(db, false, true) {
        _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnId(_connection, entity)
    }

    /**
     * Inserts the whole list in one transaction and returns one id per entity, in the same order
     * as the input. An empty list inserts nothing and returns an empty list.
     */
    public override suspend fun insert(entities: List<PointsBreakdown>): List<Long> =
        performSuspending(db, false,
            true) { _connection: SQLiteConnection ->
        insertAdapter.insertAndReturnIdsList(_connection, entities)
    }

    /**
     * Removes the row whose user_id equals entity.userId. The method returns Unit, so the count of
     * removed rows that handle reports is dropped.
     */
    public override suspend fun delete(entity: PointsBreakdown): Unit =
        performSuspending(db, false, true) { _connection: SQLiteConnection ->
            deleteAdapter.handle(_connection, entity)
        }

    /**
     * Rewrites the row keyed by entity.userId inside a write transaction. A constraint violation
     * aborts the statement and reaches the caller as an exception from this suspend call.
     */
    public override suspend fun update(entity: PointsBreakdown): Unit =
        performSuspending(db, false, true) { _connection: SQLiteConnection ->
            updateAdapter.handle(_connection, entity)
        }

    /**
     * Updates each entity by its own user_id within one transaction. An abort on any entity throws
     * out of the transaction, which rolls back the updates already applied to earlier entities in
     * the list.
     */
    public override suspend fun update(entities: List<PointsBreakdown>): Unit =
        performSuspending(db,
            false, true) { _connection: SQLiteConnection ->
        updateAdapter.handleMultiple(_connection, entities)
    }

    /**
     * Inserts the entity, or updates the existing row when the insert conflicts, so callers need
     * not check first whether a row for this user_id is already stored.
     */
    public override suspend fun upsert(entity: PointsBreakdown): Unit =
        performSuspending(db, false, true) { _connection: SQLiteConnection ->
            upsertAdapter.upsert(_connection, entity)
        }

    /**
     * Applies the same insert-or-update to each entity, in list order, within one write
     * transaction.
     */
    public override suspend fun upsert(entities: List<PointsBreakdown>): Unit =
        performSuspending(db,
            false, true) { _connection: SQLiteConnection ->
        upsertAdapter.upsert(_connection, entities)
    }

    /**
     * A DELETE with no WHERE clause removes every row in the table. One step is enough because the
     * statement returns no rows, and use closes the prepared statement even if step throws.
     */
    public override suspend fun clear(): Unit = performSuspending(db, false, true) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM points_breakdown"
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    /**
     * createFlow registers points_breakdown as the observed table. The query runs when the Flow is
     * collected and again after each write that touches that table, emitting the fresh result each
     * time. The false argument means the read is not wrapped in a transaction.
     */
    public override fun getOne(): Flow<PointsBreakdown?> = createFlow(db,
        false, arrayOf("points_breakdown")) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM points_breakdown LIMIT 1"
        // Column positions are looked up by name because SELECT * gives the code no fixed column
        // order. getColumnIndexOrThrow throws an exception as soon as a column is missing, before
        // any row is read.
        _connection.prepare(_sql).use { _stmt ->
            val _columnIndexOfUnfinishedSlots: Int = getColumnIndexOrThrow(_stmt, "unfinished_slots")
            val _columnIndexOfTotalPicks: Int = getColumnIndexOrThrow(_stmt, "total_picks")
            val _columnIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "correct_picks")
            val _columnIndexOfAvailableCount: Int = getColumnIndexOrThrow(_stmt, "available_count")
            val _columnIndexOfLeftToConfirm: Int = getColumnIndexOrThrow(_stmt, "left_to_confirm")
            val _columnIndexOfPercentageCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "percentage_correct_picks")
            val _columnIndexOfPercentageTopOfPlayers: Int = getColumnIndexOrThrow(_stmt, "percentage_top_of_players")
            val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
            val _columnIndexOfQuestionsPoints: Int = getColumnIndexOrThrow(_stmt, "bonus_prediction_points")
            val _columnIndexOfBracketPoints: Int = getColumnIndexOrThrow(_stmt, "bracket_points")
            val _columnIndexOfQuestionsTotalPicks: Int = getColumnIndexOrThrow(_stmt, "questions_total_picks")
            val _columnIndexOfQuestionsCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "questions_correct_picks")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfTotalPicks_1: Int = getColumnIndexOrThrow(_stmt,
                "bonus_total_picks")
            val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_stmt, "bonus_is_finished")
            val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_stmt, "bonus_is_in_progress")
            val _columnIndexOfToBeConfirmed: Int = getColumnIndexOrThrow(_stmt, "bonus_to_be_confirmed")
            val _columnIndexOfCorrectPicks_1: Int = getColumnIndexOrThrow(_stmt,
                "bonus_correct_picks")
            val _columnIndexOfPoints_1: Int = getColumnIndexOrThrow(_stmt, "bonus_points")
            // step returns false on an empty table, and in that case the Flow emits null instead
            // of a PointsBreakdown.
            val _result: PointsBreakdown?
            if (_stmt.step()) {
                // Each stored Long is narrowed with toInt, so a value outside the Int range would
                // wrap. Values written through this class's adapters all started as Ints and fit.
                val _tmpUnfinishedSlots: Int = _stmt.getLong(_columnIndexOfUnfinishedSlots).toInt()
                val _tmpTotalPicks: Int = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
                val _tmpCorrectPicks: Int = _stmt.getLong(_columnIndexOfCorrectPicks).toInt()
                val _tmpAvailableCount: Int = _stmt.getLong(_columnIndexOfAvailableCount).toInt()
                val _tmpLeftToConfirm: Int = _stmt.getLong(_columnIndexOfLeftToConfirm).toInt()
                val _tmpPercentageCorrectPicks: Int =
                    _stmt.getLong(_columnIndexOfPercentageCorrectPicks).toInt()
                val _tmpPercentageTopOfPlayers: Int =
                    _stmt.getLong(_columnIndexOfPercentageTopOfPlayers).toInt()
                // isNull is checked before getLong because getLong on a SQL NULL yields 0, which
                // would turn a missing total into a stored score of 0.
                val _tmpPoints: Int?
                if (_stmt.isNull(_columnIndexOfPoints)) {
                    _tmpPoints = null
                } else {
                    _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                }
                val _tmpQuestionsPoints: Int?
                if (_stmt.isNull(_columnIndexOfQuestionsPoints)) {
                    _tmpQuestionsPoints = null
                } else {
                    _tmpQuestionsPoints = _stmt.getLong(_columnIndexOfQuestionsPoints).toInt()
                }
                val _tmpBracketPoints: Int?
                if (_stmt.isNull(_columnIndexOfBracketPoints)) {
                    _tmpBracketPoints = null
                } else {
                    _tmpBracketPoints = _stmt.getLong(_columnIndexOfBracketPoints).toInt()
                }
                val _tmpQuestionsTotalPicks: Int =
                    _stmt.getLong(_columnIndexOfQuestionsTotalPicks).toInt()
                val _tmpQuestionsCorrectPicks: Int =
                    _stmt.getLong(_columnIndexOfQuestionsCorrectPicks).toInt()
                val _tmpBonusPoints: PointsBonus?
                // The embedded bonus is absent only when all of its columns are null
                if (_stmt.isNull(_columnIndexOfTotalPicks_1) && _stmt.isNull(_columnIndexOfIsFinished) && _stmt.isNull(_columnIndexOfIsInProgress) && _stmt.isNull(_columnIndexOfToBeConfirmed) && _stmt.isNull(_columnIndexOfCorrectPicks_1) && _stmt.isNull(_columnIndexOfPoints_1)) {
                    _tmpBonusPoints = null
                } else {
                    // Once any bonus column is non-null, the non-nullable fields are read
                    // directly. A NULL in bonus_total_picks therefore comes back as 0, and a NULL
                    // flag comes back as false.
                    val _tmpTotalPicks_1: Int = _stmt.getLong(_columnIndexOfTotalPicks_1).toInt()
                    // A flag reads as true for any non-zero value, which matches the 1 and 0 that
                    // the bind methods write.
                    val _tmpIsFinished: Boolean = _stmt.getLong(_columnIndexOfIsFinished).toInt() != 0
                    val _tmpIsInProgress: Boolean =
                        _stmt.getLong(_columnIndexOfIsInProgress).toInt() != 0
                    val _tmpToBeConfirmed: Boolean =
                        _stmt.getLong(_columnIndexOfToBeConfirmed).toInt() != 0
                    val _tmpCorrectPicks_1: Int = _stmt.getLong(_columnIndexOfCorrectPicks_1).toInt()
                    val _tmpPoints_1: Int?
                    if (_stmt.isNull(_columnIndexOfPoints_1)) {
                        _tmpPoints_1 = null
                    } else {
                        _tmpPoints_1 = _stmt.getLong(_columnIndexOfPoints_1).toInt()
                    }
                    _tmpBonusPoints =
                        PointsBonus(_tmpTotalPicks_1, _tmpIsFinished, _tmpIsInProgress, _tmpToBeConfirmed, _tmpCorrectPicks_1, _tmpPoints_1)
                }
                // The constructor order differs from the column order: the bonus comes before
                // questionsPoints and bracketPoints, and userId is not a constructor argument.
                val _item: PointsBreakdown = PointsBreakdown(_tmpUnfinishedSlots,
                    _tmpTotalPicks, _tmpCorrectPicks, _tmpAvailableCount, _tmpLeftToConfirm,
                    _tmpPercentageCorrectPicks, _tmpPercentageTopOfPlayers, _tmpPoints,
                    _tmpBonusPoints, _tmpQuestionsPoints, _tmpBracketPoints,
                    _tmpQuestionsTotalPicks, _tmpQuestionsCorrectPicks)
                // userId is assigned after construction because it is a mutable property rather
                // than a constructor parameter, and it is read from the user_id column.
                _item.userId = _stmt.getLong(_columnIndexOfUserId).toInt()
                _result = _item
            } else {
                _result = null
            }
            _result
        }
    }

    public companion object {
        /**
         * Returns an empty list because every column maps to an Int, a nullable Int or a Boolean
         * that SQLite stores as an integer, so this DAO needs no type converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
