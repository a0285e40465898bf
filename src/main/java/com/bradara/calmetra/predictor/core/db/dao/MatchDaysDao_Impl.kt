/*
 * Stores MatchDay rows in the match_days table and reads them back, using Room's SQLite connection
 * API. Four statement adapters are built once in init: an insert that ignores conflicts, a delete
 * by id, an update that aborts on conflict, and an upsert that pairs a plain insert with a plain
 * update. Each adapter holds its SQL text and the mapping of MatchDay fields to numbered
 * placeholders. Every write method runs its adapter or statement through performSuspending as a
 * writable transaction. Reads go through createFlow, which watches match_days and runs the query
 * again whenever that table changes. Booleans are stored as 0/1 integers and the nullable
 * prediction type as its constant name, and the two private converters at the end must stay in
 * step with the enum.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchDay
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * These warnings are silenced for the long single-line SQL strings, unchecked casts, and the
 * underscore-prefixed local names used throughout the class.
 */
@Suppress(names = arrayOf("ktlint:standard:max-line-length", "UNCHECKED_CAST", "LocalVariableName"))
public class MatchDaysDao_Impl(
    __db: RoomDatabase,
) : MatchDaysDao() {
    /**
     * Supplies the connections for every write and query, and the table-change tracking that
     * createFlow needs to re-emit results.
     */
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so a row whose id is already present is left as it is instead of
     * raising a constraint error.
     */
    private val __insertAdapterOfMatchDay: EntityInsertAdapter<MatchDay>

    /**
     * Matches rows on id alone, so the other fields of the MatchDay passed in have no effect on
     * which row is removed.
     */
    private val __deleteAdapterOfMatchDay: EntityDeleteOrUpdateAdapter<MatchDay>

    /**
     * Uses UPDATE OR ABORT and rewrites all thirteen columns of the row whose id equals the
     * entity's id. If no row has that id, nothing changes and no error is raised.
     */
    private val __updateAdapterOfMatchDay: EntityDeleteOrUpdateAdapter<MatchDay>

    /**
     * Room's upsert adapter runs the insert first. When that insert fails on the key's unique
     * constraint, it runs the update for the same entity instead, so the pair acts as
     * insert-or-replace without deleting the row.
     */
    private val __upsertAdapterOfMatchDay: EntityUpsertAdapter<MatchDay>

    init {
        this.__db = __db
        this.__insertAdapterOfMatchDay =
            object : EntityInsertAdapter<MatchDay>() {
                // The column list fixes the placeholder order. Every bind below must use the same
                // positions 1 to 13, or values will land in the wrong columns.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `match_days` (`id`,`name`,`name_short`,`name_abbr`,`start_at`,`end_at`,`points_count_finished`,`predictable`,`has_played_match`,`is_public`,`related_match_number`,`enabled_match_number`,`prediction_card_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MatchDay,
                ) {
                    // The id goes into position 1 to match the first listed column. The Int is
                    // widened to Long because SQLite binds integers as 64-bit.
                    statement.bindLong(index = 1, value = entity.id.toLong())
                    statement.bindText(index = 2, value = entity.name)
                    statement.bindText(index = 3, value = entity.nameShort)
                    statement.bindText(index = 4, value = entity.nameAbbr)
                    statement.bindLong(index = 5, value = entity.startAt.toLong())
                    statement.bindLong(index = 6, value = entity.endAt.toLong())
                    // Booleans are stored as integers, so pointsCountFinished = true binds 1 and
                    // false binds 0. The same pattern repeats for positions 8 to 10.
                    val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
                    statement.bindLong(index = 7, value = _tmp.toLong())
                    val _tmp_1: Int = if (entity.predictable) 1 else 0
                    statement.bindLong(index = 8, value = _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
                    statement.bindLong(index = 9, value = _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.isPublic) 1 else 0
                    statement.bindLong(index = 10, value = _tmp_3.toLong())
                    // The field names differ from the column names here: relatedMatches is stored
                    // in related_match_number and enabledMatches in enabled_match_number.
                    statement.bindLong(index = 11, value = entity.relatedMatches.toLong())
                    statement.bindLong(index = 12, value = entity.enabledMatches.toLong())
                    // A null prediction type is stored as SQL NULL. Otherwise the converter turns
                    // the constant into its name, so ADVANCED is bound as the text "ADVANCED".
                    val _tmpPredictionType: MatchDay.PredictionType? = entity.predictionType
                    if (_tmpPredictionType == null) {
                        statement.bindNull(index = 13)
                    } else {
                        val _tmp_4: String = __PredictionType_enumToString(_tmpPredictionType)
                        statement.bindText(index = 13, value = _tmp_4)
                    }
                }
            }
        this.__deleteAdapterOfMatchDay =
            object : EntityDeleteOrUpdateAdapter<MatchDay>() {
                // A single placeholder keyed on the id column.
                protected override fun createQuery(): String = "DELETE FROM `match_days` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MatchDay,
                ) {
                    // Only the key is bound, because the statement has no other placeholders.
                    statement.bindLong(index = 1, value = entity.id.toLong())
                }
            }
        this.__updateAdapterOfMatchDay =
            object : EntityDeleteOrUpdateAdapter<MatchDay>() {
                // Has fourteen placeholders: thirteen for the SET list in column order and a
                // fourteenth for the WHERE clause.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `match_days` SET `id` = ?,`name` = ?,`name_short` = ?,`name_abbr` = ?,`start_at` = ?,`end_at` = ?,`points_count_finished` = ?,`predictable` = ?,`has_played_match` = ?,`is_public` = ?,`related_match_number` = ?,`enabled_match_number` = ?,`prediction_card_type` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MatchDay,
                ) {
                    // Positions 1 to 13 follow the same column order as the insert statement, so
                    // the SET list receives the same values the insert would.
                    statement.bindLong(index = 1, value = entity.id.toLong())
                    statement.bindText(index = 2, value = entity.name)
                    statement.bindText(index = 3, value = entity.nameShort)
                    statement.bindText(index = 4, value = entity.nameAbbr)
                    statement.bindLong(index = 5, value = entity.startAt.toLong())
                    statement.bindLong(index = 6, value = entity.endAt.toLong())
                    val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
                    statement.bindLong(index = 7, value = _tmp.toLong())
                    val _tmp_1: Int = if (entity.predictable) 1 else 0
                    statement.bindLong(index = 8, value = _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
                    statement.bindLong(index = 9, value = _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.isPublic) 1 else 0
                    statement.bindLong(index = 10, value = _tmp_3.toLong())
                    statement.bindLong(index = 11, value = entity.relatedMatches.toLong())
                    statement.bindLong(index = 12, value = entity.enabledMatches.toLong())
                    val _tmpPredictionType: MatchDay.PredictionType? = entity.predictionType
                    if (_tmpPredictionType == null) {
                        statement.bindNull(index = 13)
                    } else {
                        val _tmp_4: String = __PredictionType_enumToString(_tmpPredictionType)
                        statement.bindText(index = 13, value = _tmp_4)
                    }
                    // The id is bound twice. For id 7 the statement becomes SET `id` = 7, ...
                    // WHERE `id` = 7, so the key column is rewritten with its own value and the
                    // row keeps its identity.
                    statement.bindLong(index = 14, value = entity.id.toLong())
                }
            }
        // Both halves share the same column order. The update half needs the extra WHERE
        // placeholder, so it binds fourteen positions while the insert half binds thirteen.
        this.__upsertAdapterOfMatchDay =
            EntityUpsertAdapter<MatchDay>(
                entityInsertAdapter =
                    object : EntityInsertAdapter<MatchDay>() {
                        // This insert has no OR IGNORE. A duplicate id therefore raises the
                        // constraint failure that tells the upsert adapter to fall back to the
                        // update below.
                        protected override fun createQuery(): String =
                            "INSERT INTO `match_days` (`id`,`name`,`name_short`,`name_abbr`,`start_at`,`end_at`,`points_count_finished`,`predictable`,`has_played_match`,`is_public`,`related_match_number`,`enabled_match_number`,`prediction_card_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

                        // Binds positions 1 to 13 exactly as the standalone insert adapter does.
                        // Only the local names differ.
                        protected override fun bind(
                            statement: SQLiteStatement,
                            entity: MatchDay,
                        ) {
                            statement.bindLong(index = 1, value = entity.id.toLong())
                            statement.bindText(index = 2, value = entity.name)
                            statement.bindText(index = 3, value = entity.nameShort)
                            statement.bindText(index = 4, value = entity.nameAbbr)
                            statement.bindLong(index = 5, value = entity.startAt.toLong())
                            statement.bindLong(index = 6, value = entity.endAt.toLong())
                            val _tmpPointsCountFinished: Int = if (entity.pointsCountFinished) 1 else 0
                            statement.bindLong(index = 7, value = _tmpPointsCountFinished.toLong())
                            val _tmpPredictable: Int = if (entity.predictable) 1 else 0
                            statement.bindLong(index = 8, value = _tmpPredictable.toLong())
                            val _tmpHasPlayedMatch: Int = if (entity.hasPlayedMatch) 1 else 0
                            statement.bindLong(index = 9, value = _tmpHasPlayedMatch.toLong())
                            val _tmpIsPublic: Int = if (entity.isPublic) 1 else 0
                            statement.bindLong(index = 10, value = _tmpIsPublic.toLong())
                            statement.bindLong(index = 11, value = entity.relatedMatches.toLong())
                            statement.bindLong(index = 12, value = entity.enabledMatches.toLong())
                            val _tmpPredictionType: MatchDay.PredictionType? = entity.predictionType
                            if (_tmpPredictionType == null) {
                                statement.bindNull(index = 13)
                            } else {
                                val _tmp: String = __PredictionType_enumToString(_tmpPredictionType)
                                statement.bindText(index = 13, value = _tmp)
                            }
                        }
                    },
                updateAdapter =
                    object : EntityDeleteOrUpdateAdapter<MatchDay>() {
                        // Plain UPDATE uses SQLite's default ABORT conflict behaviour. It is only
                        // reached after the insert half has failed on the key.
                        protected override fun createQuery(): String =
                            "UPDATE `match_days` SET `id` = ?,`name` = ?,`name_short` = ?,`name_abbr` = ?,`start_at` = ?,`end_at` = ?,`points_count_finished` = ?,`predictable` = ?,`has_played_match` = ?,`is_public` = ?,`related_match_number` = ?,`enabled_match_number` = ?,`prediction_card_type` = ? WHERE `id` = ?"

                        // Binds the same thirteen SET values as the standalone update adapter,
                        // followed by the key for the WHERE clause.
                        protected override fun bind(
                            statement: SQLiteStatement,
                            entity: MatchDay,
                        ) {
                            statement.bindLong(index = 1, value = entity.id.toLong())
                            statement.bindText(index = 2, value = entity.name)
                            statement.bindText(index = 3, value = entity.nameShort)
                            statement.bindText(index = 4, value = entity.nameAbbr)
                            statement.bindLong(index = 5, value = entity.startAt.toLong())
                            statement.bindLong(index = 6, value = entity.endAt.toLong())
                            val _tmpPointsCountFinished: Int = if (entity.pointsCountFinished) 1 else 0
                            statement.bindLong(index = 7, value = _tmpPointsCountFinished.toLong())
                            val _tmpPredictable: Int = if (entity.predictable) 1 else 0
                            statement.bindLong(index = 8, value = _tmpPredictable.toLong())
                            val _tmpHasPlayedMatch: Int = if (entity.hasPlayedMatch) 1 else 0
                            statement.bindLong(index = 9, value = _tmpHasPlayedMatch.toLong())
                            val _tmpIsPublic: Int = if (entity.isPublic) 1 else 0
                            statement.bindLong(index = 10, value = _tmpIsPublic.toLong())
                            statement.bindLong(index = 11, value = entity.relatedMatches.toLong())
                            statement.bindLong(index = 12, value = entity.enabledMatches.toLong())
                            // The same null handling as the insert half: NULL for a missing type,
                            // otherwise the constant's name as text.
                            val _tmpPredictionType: MatchDay.PredictionType? = entity.predictionType
                            if (_tmpPredictionType == null) {
                                statement.bindNull(index = 13)
                            } else {
                                val _tmp: String = __PredictionType_enumToString(_tmpPredictionType)
                                statement.bindText(index = 13, value = _tmp)
                            }
                            // Position 14 fills WHERE `id` = ?, so the update targets the row
                            // whose insert just failed.
                            statement.bindLong(index = 14, value = entity.id.toLong())
                        }
                    },
            )
    }

    /**
     * Runs in a write transaction (read-only false, transaction true) and returns the row id that
     * the insert adapter reports for the single statement.
     */
    public override suspend fun insert(item: MatchDay): Long =
        performSuspending(__db, false, true) { _connection ->
            return@performSuspending __insertAdapterOfMatchDay.insertAndReturnId(_connection, item)
        }

    /**
     * Inserts every item in one transaction and returns one id per item, in the same order as the
     * input list.
     */
    public override suspend fun insert(items: List<MatchDay>): List<Long> =
        performSuspending(__db, false, true) { _connection ->
            return@performSuspending __insertAdapterOfMatchDay.insertAndReturnIdsList(_connection, items)
        }

    /**
     * Removes the row whose id equals item.id. The affected-row count from handle is not returned
     * to the caller.
     */
    public override suspend fun delete(item: MatchDay) {
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfMatchDay.handle(_connection, item)
        }
    }

    /**
     * Overwrites the stored row that has item's id with every field of item. The changed-row count
     * is discarded.
     */
    public override suspend fun update(item: MatchDay) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfMatchDay.handle(_connection, item)
        }
    }

    /**
     * All items are updated inside one transaction. If any statement throws, the exception leaves
     * performSuspending and none of the earlier updates in the batch are kept.
     */
    public override suspend fun update(items: List<MatchDay>) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfMatchDay.handleMultiple(_connection, items)
        }
    }

    /**
     * Inserts the item, or updates the existing row when its id is already present.
     */
    public override suspend fun upsert(item: MatchDay) {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfMatchDay.upsert(_connection, item)
        }
    }

    /**
     * Upserts each item within one transaction. Each item independently takes the insert path or
     * the update path.
     */
    public override suspend fun upsert(items: List<MatchDay>) {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfMatchDay.upsert(_connection, items)
        }
    }

    /**
     * Deletes every row whose id is absent from ids. For ids [3, 5], the SQL becomes DELETE FROM
     * match_days WHERE id NOT IN (?,?), 3 and 5 are bound, and only those two rows survive. An
     * empty list produces NOT IN (), which SQLite accepts as true for every row, so the table is
     * emptied.
     */
    public override suspend fun clearOther(ids: List<Int>) {
        // One "?" placeholder per id to keep.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM match_days WHERE id NOT IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The SQL is assembled before the transaction starts because it depends only on the number
        // of ids, not on their values.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite placeholder positions start at 1, so each id fills the next "?" in list
                // order.
                var _argIndex: Int = 1
                for (_item: Int in ids) {
                    _stmt.bindLong(index = _argIndex, value = _item.toLong())
                    _argIndex++
                }
                // One step executes the DELETE. It returns no rows, so there is nothing to read
                // afterwards.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even when binding or
                // execution throws.
                _stmt.close()
            }
        }
    }

    /**
     * Emits the whole table sorted by start_at, oldest first. Any write to match_days, including
     * those made by the methods above, triggers a fresh query and a new list.
     */
    public override fun getAll(): Flow<List<MatchDay>> {
        val _sql: String = "SELECT * FROM match_days ORDER BY `start_at` ASC"
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf("match_days"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name on every run because SELECT * returns
                // columns in table order. A missing column throws instead of reading the wrong
                // slot.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name")
                val _columnIndexOfNameShort: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name_short")
                val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name_abbr")
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "start_at")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "end_at")
                val _columnIndexOfPointsCountFinished: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "points_count_finished",
                    )
                val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(stmt = _stmt, name = "predictable")
                val _columnIndexOfHasPlayedMatch: Int = getColumnIndexOrThrow(stmt = _stmt, name = "has_played_match")
                val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(stmt = _stmt, name = "is_public")
                val _columnIndexOfRelatedMatches: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "related_match_number",
                    )
                val _columnIndexOfEnabledMatches: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "enabled_match_number",
                    )
                val _columnIndexOfPredictionType: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "prediction_card_type",
                    )
                // A new list is built on every run of the query, so each emission is separate from
                // earlier ones.
                val _result: MutableList<MatchDay> = mutableListOf<MatchDay>()
                // Each successful step moves to the next row. An empty table skips the loop and
                // emits an empty list.
                while (_stmt.step()) {
                    val _item: MatchDay
                    val _tmpId: Int
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits of the stored value.
                    _tmpId = _stmt.getLong(index = _columnIndexOfId).toInt()
                    val _tmpName: String
                    // Name columns are read straight into non-null Strings. No null check is made
                    // for them, unlike the prediction type column.
                    _tmpName = _stmt.getText(index = _columnIndexOfName)
                    val _tmpNameShort: String
                    _tmpNameShort = _stmt.getText(index = _columnIndexOfNameShort)
                    val _tmpNameAbbr: String
                    _tmpNameAbbr = _stmt.getText(index = _columnIndexOfNameAbbr)
                    val _tmpStartAt: Int
                    _tmpStartAt = _stmt.getLong(index = _columnIndexOfStartAt).toInt()
                    val _tmpEndAt: Int
                    _tmpEndAt = _stmt.getLong(index = _columnIndexOfEndAt).toInt()
                    val _tmpPointsCountFinished: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(index = _columnIndexOfPointsCountFinished).toInt()
                    // Any nonzero stored value counts as true, so 1 and 2 both become true and
                    // only 0 becomes false.
                    _tmpPointsCountFinished = _tmp != 0
                    val _tmpPredictable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(index = _columnIndexOfPredictable).toInt()
                    _tmpPredictable = _tmp_1 != 0
                    val _tmpHasPlayedMatch: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(index = _columnIndexOfHasPlayedMatch).toInt()
                    _tmpHasPlayedMatch = _tmp_2 != 0
                    val _tmpIsPublic: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(index = _columnIndexOfIsPublic).toInt()
                    _tmpIsPublic = _tmp_3 != 0
                    val _tmpRelatedMatches: Int
                    _tmpRelatedMatches = _stmt.getLong(index = _columnIndexOfRelatedMatches).toInt()
                    val _tmpEnabledMatches: Int
                    _tmpEnabledMatches = _stmt.getLong(index = _columnIndexOfEnabledMatches).toInt()
                    val _tmpPredictionType: MatchDay.PredictionType?
                    if (_stmt.isNull(index = _columnIndexOfPredictionType)) {
                        _tmpPredictionType = null
                    } else {
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(index = _columnIndexOfPredictionType)
                        // Text that matches no constant makes the converter throw
                        // IllegalArgumentException, which reaches whoever collects this flow.
                        _tmpPredictionType = __PredictionType_stringToEnum(_tmp_4)
                    }
                    _item =
                        MatchDay(
                            id = _tmpId,
                            name = _tmpName,
                            nameShort = _tmpNameShort,
                            nameAbbr = _tmpNameAbbr,
                            startAt = _tmpStartAt,
                            endAt = _tmpEndAt,
                            pointsCountFinished = _tmpPointsCountFinished,
                            predictable = _tmpPredictable,
                            hasPlayedMatch = _tmpHasPlayedMatch,
                            isPublic = _tmpIsPublic,
                            relatedMatches = _tmpRelatedMatches,
                            enabledMatches = _tmpEnabledMatches,
                            predictionType = _tmpPredictionType,
                        )
                    // Rows are appended in the order the query returns them, which is ascending
                    // start_at.
                    _result.add(element = _item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits the MatchDay with the given id, or null when no such row exists. Because the watch
     * covers the whole match_days table, changes to other rows also cause a new query and
     * emission.
     */
    public override fun getById(id: Int): Flow<MatchDay?> {
        val _sql: String = "SELECT * FROM match_days WHERE id = ?"
        return createFlow(
            db = __db,
            inTransaction = false,
            tableNames = arrayOf("match_days"),
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The requested id fills the single WHERE placeholder at position 1.
                _stmt.bindLong(index = _argIndex, value = id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt = _stmt, name = "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name")
                val _columnIndexOfNameShort: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name_short")
                val _columnIndexOfNameAbbr: Int = getColumnIndexOrThrow(stmt = _stmt, name = "name_abbr")
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "start_at")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(stmt = _stmt, name = "end_at")
                val _columnIndexOfPointsCountFinished: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "points_count_finished",
                    )
                val _columnIndexOfPredictable: Int = getColumnIndexOrThrow(stmt = _stmt, name = "predictable")
                val _columnIndexOfHasPlayedMatch: Int = getColumnIndexOrThrow(stmt = _stmt, name = "has_played_match")
                val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(stmt = _stmt, name = "is_public")
                val _columnIndexOfRelatedMatches: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "related_match_number",
                    )
                val _columnIndexOfEnabledMatches: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "enabled_match_number",
                    )
                val _columnIndexOfPredictionType: Int =
                    getColumnIndexOrThrow(
                        stmt = _stmt,
                        name = "prediction_card_type",
                    )
                // The result is nullable so that a missing row emits null instead of throwing.
                val _result: MatchDay?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(index = _columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(index = _columnIndexOfName)
                    val _tmpNameShort: String
                    _tmpNameShort = _stmt.getText(index = _columnIndexOfNameShort)
                    val _tmpNameAbbr: String
                    _tmpNameAbbr = _stmt.getText(index = _columnIndexOfNameAbbr)
                    val _tmpStartAt: Int
                    _tmpStartAt = _stmt.getLong(index = _columnIndexOfStartAt).toInt()
                    val _tmpEndAt: Int
                    _tmpEndAt = _stmt.getLong(index = _columnIndexOfEndAt).toInt()
                    val _tmpPointsCountFinished: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(index = _columnIndexOfPointsCountFinished).toInt()
                    _tmpPointsCountFinished = _tmp != 0
                    val _tmpPredictable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(index = _columnIndexOfPredictable).toInt()
                    _tmpPredictable = _tmp_1 != 0
                    val _tmpHasPlayedMatch: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(index = _columnIndexOfHasPlayedMatch).toInt()
                    _tmpHasPlayedMatch = _tmp_2 != 0
                    val _tmpIsPublic: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(index = _columnIndexOfIsPublic).toInt()
                    _tmpIsPublic = _tmp_3 != 0
                    val _tmpRelatedMatches: Int
                    _tmpRelatedMatches = _stmt.getLong(index = _columnIndexOfRelatedMatches).toInt()
                    val _tmpEnabledMatches: Int
                    _tmpEnabledMatches = _stmt.getLong(index = _columnIndexOfEnabledMatches).toInt()
                    val _tmpPredictionType: MatchDay.PredictionType?
                    if (_stmt.isNull(index = _columnIndexOfPredictionType)) {
                        _tmpPredictionType = null
                    } else {
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(index = _columnIndexOfPredictionType)
                        _tmpPredictionType = __PredictionType_stringToEnum(_tmp_4)
                    }
                    _result =
                        MatchDay(
                            id = _tmpId,
                            name = _tmpName,
                            nameShort = _tmpNameShort,
                            nameAbbr = _tmpNameAbbr,
                            startAt = _tmpStartAt,
                            endAt = _tmpEndAt,
                            pointsCountFinished = _tmpPointsCountFinished,
                            predictable = _tmpPredictable,
                            hasPlayedMatch = _tmpHasPlayedMatch,
                            isPublic = _tmpIsPublic,
                            relatedMatches = _tmpRelatedMatches,
                            enabledMatches = _tmpEnabledMatches,
                            predictionType = _tmpPredictionType,
                        )
                } else {
                    // Reached when the query returns no rows, for example for an id that was never
                    // inserted or has been deleted.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps each constant to its exact name. Because this when is exhaustive over the enum, adding
     * a PredictionType constant stops compilation until a branch is added here.
     */
    private fun __PredictionType_enumToString(_value: MatchDay.PredictionType): String =
        when (_value) {
            MatchDay.PredictionType.BASIC -> "BASIC"

            MatchDay.PredictionType.ADVANCED -> "ADVANCED"
        }

    /**
     * The inverse of the mapping above. Matching is exact and case-sensitive, so "BASIC" converts
     * but "basic" or any other stored text throws.
     */
    private fun __PredictionType_stringToEnum(_value: String): MatchDay.PredictionType =
        when (_value) {
            "BASIC" -> MatchDay.PredictionType.BASIC

            "ADVANCED" -> MatchDay.PredictionType.ADVANCED

            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

    /**
     * Returns an empty list of required converter classes, because every field conversion in this
     * DAO is done inline or by the two private converters.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
