/*
 * Stores and reads question rows in SQLite through Room, and assembles each question together with
 * its answers, its prediction, its points phase and its phase. Every write goes through one of
 * four adapters, each pairing an SQL string with a bind method that maps Question fields to
 * numbered parameters, and each write method runs its adapter inside performSuspending as a write
 * transaction. The two withData reads return Flows that re-run whenever any of the five listed
 * tables changes. Each read scans the questions query once to collect keys, fills keyed maps
 * through the four private fetch helpers, rewinds, then scans again to build the results. Category
 * and Phase type enums are stored as their constant names and converted by the private mapping
 * functions, and booleans are stored as 0 or 1.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.Phase
import com.bradara.calmetra.bracket.core.model.PointsPhase
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.model.Question.Category
import com.bradara.calmetra.bracket.core.model.Question.CurrentState
import com.bradara.calmetra.bracket.core.model.Question.PopupConfig
import com.bradara.calmetra.bracket.core.model.QuestionPrediction
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Implements QuestionsDao against the RoomDatabase passed in. Every adapter, write and observed
 * query uses that one database, and the class keeps no other state between calls.
 */
internal class QuestionsDao_Impl(
    __db: RoomDatabase
) : QuestionsDao() {
    /**
     * Database handle used by every write transaction and every observed Flow. It is assigned once
     * from the constructor parameter of the same name.
     */
    private val __db: RoomDatabase = __db
    /**
     * Insert adapter shared by both insert overloads. With INSERT OR IGNORE, a row whose id
     * already exists is skipped instead of failing, so an existing question keeps its stored
     * values.
     */
    private val __insertAdapterOfQuestion: EntityInsertAdapter<Question> = object : EntityInsertAdapter<Question>() {
        public override fun createQuery(): String {
            // The 17 column names fix the parameter order that bind must follow: parameter n fills
            // the n-th listed column. Adding a column needs a matching change in both this list
            // and bind.
            return "INSERT OR IGNORE INTO `questions` (`id`,`phase_name`,`phase_name_abbr`,`phase_id`,`start_at`,`end_at`,`is_public`,`can_predict`,`type`,`question`,`category`,`options_popup_config_title`,`options_popup_config_message`,`options_popup_config_column_title`,`options_popup_config_bottom_info`,`current_state_title`,`current_state_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Binds one Question into the 17 placeholders. Nullable fields become SQL NULL, booleans
        // become 1 or 0, and nested objects are flattened into their own columns.
        public override fun bind(statement: SQLiteStatement, entity: Question) {
            // The Int id is widened to Long because SQLiteStatement binds integers only as 64-bit
            // values.
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.phaseName)
            // The value is read once into a local, so the null check and the bind see the same
            // value.
            val _tmpPhaseNameAbbr: String? = entity.phaseNameAbbr
            if (_tmpPhaseNameAbbr == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPhaseNameAbbr)
            }
            statement.bindLong(4, entity.phaseId.toLong())
            statement.bindLong(5, entity.startAt)
            statement.bindLong(6, entity.endAt)
            // True is stored as 1 and false as 0. The read path maps any non-zero value back to
            // true.
            val _tmp: Int = (if (entity.isPublic) 1 else 0)
            statement.bindLong(7, _tmp.toLong())
            val _tmp_1: Int = (if (entity.canPredict) 1 else 0)
            statement.bindLong(8, _tmp_1.toLong())
            statement.bindText(9, entity.type)
            statement.bindText(10, entity.question)
            // The enum is stored as its constant name; for example, Category.AMOUNT becomes the
            // text AMOUNT. A null category leaves column 11 NULL.
            val _tmpCategory: String? = entity.category?.let { __Category_enumToString(it) }
            if (_tmpCategory == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpCategory)
            }
            // PopupConfig is flattened into columns 12 to 15. When a config is present, its title
            // is always bound as text, so a stored config keeps a non-null title column.
            val _tmpOptionsPopupConfig: PopupConfig? = entity.optionsPopupConfig
            if (_tmpOptionsPopupConfig != null) {
                statement.bindText(12, _tmpOptionsPopupConfig.title)
                val _tmpMessage: String? = _tmpOptionsPopupConfig.message
                if (_tmpMessage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpMessage)
                }
                val _tmpColumnTitle: String? = _tmpOptionsPopupConfig.columnTitle
                if (_tmpColumnTitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpColumnTitle)
                }
                val _tmpBottomInfo: String? = _tmpOptionsPopupConfig.bottomInfo
                if (_tmpBottomInfo == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpBottomInfo)
                }
            } else {
                // A missing config nulls all four of its columns. Readers then see four NULLs and
                // rebuild the config as null.
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            // CurrentState fills columns 16 and 17 both as text, or both as NULL when absent. The
            // read path relies on this and treats two NULLs as no state.
            val _tmpCurrentState: CurrentState? = entity.currentState
            if (_tmpCurrentState != null) {
                statement.bindText(16, _tmpCurrentState.title)
                statement.bindText(17, _tmpCurrentState.value)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
            }
        }
    }

    /**
     * Delete adapter keyed only on id. The other field values of the passed Question do not affect
     * which row is removed.
     */
    private val __deleteAdapterOfQuestion: EntityDeleteOrUpdateAdapter<Question> = object : EntityDeleteOrUpdateAdapter<Question>() {
        public override fun createQuery(): String {
            return "DELETE FROM `questions` WHERE `id` = ?"
        }

        public override fun bind(statement: SQLiteStatement, entity: Question) {
            // Only the primary key is bound, so deleting a Question whose id has no row changes
            // nothing.
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * Update adapter shared by both update overloads. It rewrites every column of the row whose id
     * matches. OR ABORT makes a constraint failure end the statement with an error rather than
     * skip the row.
     */
    private val __updateAdapterOfQuestion: EntityDeleteOrUpdateAdapter<Question> = object : EntityDeleteOrUpdateAdapter<Question>() {
        public override fun createQuery(): String {
            // There are 18 placeholders: the first 17 set the columns in the same order as the
            // insert, and the 18th is the id in the WHERE clause.
            return "UPDATE OR ABORT `questions` SET `id` = ?,`phase_name` = ?,`phase_name_abbr` = ?,`phase_id` = ?,`start_at` = ?,`end_at` = ?,`is_public` = ?,`can_predict` = ?,`type` = ?,`question` = ?,`category` = ?,`options_popup_config_title` = ?,`options_popup_config_message` = ?,`options_popup_config_column_title` = ?,`options_popup_config_bottom_info` = ?,`current_state_title` = ?,`current_state_value` = ? WHERE `id` = ?"
        }

        // Binds the same 17 values as the insert adapter in the same order, then binds the id
        // again for the WHERE clause.
        public override fun bind(statement: SQLiteStatement, entity: Question) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.phaseName)
            val _tmpPhaseNameAbbr: String? = entity.phaseNameAbbr
            if (_tmpPhaseNameAbbr == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPhaseNameAbbr)
            }
            statement.bindLong(4, entity.phaseId.toLong())
            statement.bindLong(5, entity.startAt)
            statement.bindLong(6, entity.endAt)
            // Booleans go in as 1 or 0, matching the insert adapter, so updated and inserted rows
            // read back alike.
            val _tmp: Int = (if (entity.isPublic) 1 else 0)
            statement.bindLong(7, _tmp.toLong())
            val _tmp_1: Int = (if (entity.canPredict) 1 else 0)
            statement.bindLong(8, _tmp_1.toLong())
            statement.bindText(9, entity.type)
            statement.bindText(10, entity.question)
            // Uses the same enum-name encoding as insert. A changed category overwrites the stored
            // name, and a null category clears it.
            val _tmpCategory: String? = entity.category?.let { __Category_enumToString(it) }
            if (_tmpCategory == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpCategory)
            }
            val _tmpOptionsPopupConfig: PopupConfig? = entity.optionsPopupConfig
            if (_tmpOptionsPopupConfig != null) {
                statement.bindText(12, _tmpOptionsPopupConfig.title)
                val _tmpMessage: String? = _tmpOptionsPopupConfig.message
                if (_tmpMessage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpMessage)
                }
                val _tmpColumnTitle: String? = _tmpOptionsPopupConfig.columnTitle
                if (_tmpColumnTitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpColumnTitle)
                }
                val _tmpBottomInfo: String? = _tmpOptionsPopupConfig.bottomInfo
                if (_tmpBottomInfo == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpBottomInfo)
                }
            } else {
                // Clearing the config on update writes NULL into all four of its columns rather
                // than leaving the old text in place.
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            val _tmpCurrentState: CurrentState? = entity.currentState
            if (_tmpCurrentState != null) {
                statement.bindText(16, _tmpCurrentState.title)
                statement.bindText(17, _tmpCurrentState.value)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
            }
            // The id is bound twice: parameter 1 sets it and parameter 18 selects the row, so the
            // primary key never moves. For a Question with id 42, only the row with id 42 is
            // rewritten; if no such row exists, nothing changes.
            statement.bindLong(18, entity.id.toLong())
        }
    }

    /**
     * Upsert adapter that pairs an insert statement with an update statement. The plain INSERT
     * runs first; when it fails on a unique constraint such as an existing id, the UPDATE runs for
     * the same entity. Either way, the row ends up holding the passed values.
     */
    private val __upsertAdapterOfQuestion: EntityUpsertAdapter<Question> = EntityUpsertAdapter<Question>(object : EntityInsertAdapter<Question>() {
        public override fun createQuery(): String {
            // Unlike the insert adapter, this INSERT has no OR IGNORE. A duplicate id therefore
            // raises the constraint error that the upsert needs in order to fall back to the
            // update.
            return "INSERT INTO `questions` (`id`,`phase_name`,`phase_name_abbr`,`phase_id`,`start_at`,`end_at`,`is_public`,`can_predict`,`type`,`question`,`category`,`options_popup_config_title`,`options_popup_config_message`,`options_popup_config_column_title`,`options_popup_config_bottom_info`,`current_state_title`,`current_state_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Binds the 17 insert parameters exactly as the other insert adapter does, so both write
        // paths encode columns the same way.
        public override fun bind(statement: SQLiteStatement, entity: Question) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.phaseName)
            val _tmpPhaseNameAbbr: String? = entity.phaseNameAbbr
            if (_tmpPhaseNameAbbr == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPhaseNameAbbr)
            }
            statement.bindLong(4, entity.phaseId.toLong())
            statement.bindLong(5, entity.startAt)
            statement.bindLong(6, entity.endAt)
            val _tmp: Int = (if (entity.isPublic) 1 else 0)
            statement.bindLong(7, _tmp.toLong())
            val _tmp_1: Int = (if (entity.canPredict) 1 else 0)
            statement.bindLong(8, _tmp_1.toLong())
            statement.bindText(9, entity.type)
            statement.bindText(10, entity.question)
            val _tmpCategory: String? = entity.category?.let { __Category_enumToString(it) }
            if (_tmpCategory == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpCategory)
            }
            val _tmpOptionsPopupConfig: PopupConfig? = entity.optionsPopupConfig
            if (_tmpOptionsPopupConfig != null) {
                statement.bindText(12, _tmpOptionsPopupConfig.title)
                val _tmpMessage: String? = _tmpOptionsPopupConfig.message
                if (_tmpMessage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpMessage)
                }
                val _tmpColumnTitle: String? = _tmpOptionsPopupConfig.columnTitle
                if (_tmpColumnTitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpColumnTitle)
                }
                val _tmpBottomInfo: String? = _tmpOptionsPopupConfig.bottomInfo
                if (_tmpBottomInfo == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpBottomInfo)
                }
            } else {
                // With no popup config, all four of its columns are NULL, which the readers map
                // back to a null config.
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            val _tmpCurrentState: CurrentState? = entity.currentState
            if (_tmpCurrentState != null) {
                statement.bindText(16, _tmpCurrentState.title)
                statement.bindText(17, _tmpCurrentState.value)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
            }
        }
    }, object : EntityDeleteOrUpdateAdapter<Question>() {
        public override fun createQuery(): String {
            // The fallback UPDATE uses default conflict handling and the same 18-parameter layout
            // as the update adapter.
            return "UPDATE `questions` SET `id` = ?,`phase_name` = ?,`phase_name_abbr` = ?,`phase_id` = ?,`start_at` = ?,`end_at` = ?,`is_public` = ?,`can_predict` = ?,`type` = ?,`question` = ?,`category` = ?,`options_popup_config_title` = ?,`options_popup_config_message` = ?,`options_popup_config_column_title` = ?,`options_popup_config_bottom_info` = ?,`current_state_title` = ?,`current_state_value` = ? WHERE `id` = ?"
        }

        // Same bindings as the update adapter: 17 column values, then the id for the WHERE clause.
        public override fun bind(statement: SQLiteStatement, entity: Question) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.phaseName)
            val _tmpPhaseNameAbbr: String? = entity.phaseNameAbbr
            if (_tmpPhaseNameAbbr == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPhaseNameAbbr)
            }
            statement.bindLong(4, entity.phaseId.toLong())
            statement.bindLong(5, entity.startAt)
            statement.bindLong(6, entity.endAt)
            val _tmp: Int = (if (entity.isPublic) 1 else 0)
            statement.bindLong(7, _tmp.toLong())
            val _tmp_1: Int = (if (entity.canPredict) 1 else 0)
            statement.bindLong(8, _tmp_1.toLong())
            statement.bindText(9, entity.type)
            statement.bindText(10, entity.question)
            val _tmpCategory: String? = entity.category?.let { __Category_enumToString(it) }
            if (_tmpCategory == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpCategory)
            }
            val _tmpOptionsPopupConfig: PopupConfig? = entity.optionsPopupConfig
            if (_tmpOptionsPopupConfig != null) {
                statement.bindText(12, _tmpOptionsPopupConfig.title)
                val _tmpMessage: String? = _tmpOptionsPopupConfig.message
                if (_tmpMessage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpMessage)
                }
                val _tmpColumnTitle: String? = _tmpOptionsPopupConfig.columnTitle
                if (_tmpColumnTitle == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpColumnTitle)
                }
                val _tmpBottomInfo: String? = _tmpOptionsPopupConfig.bottomInfo
                if (_tmpBottomInfo == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpBottomInfo)
                }
            } else {
                statement.bindNull(12)
                statement.bindNull(13)
                statement.bindNull(14)
                statement.bindNull(15)
            }
            val _tmpCurrentState: CurrentState? = entity.currentState
            if (_tmpCurrentState != null) {
                statement.bindText(16, _tmpCurrentState.title)
                statement.bindText(17, _tmpCurrentState.value)
            } else {
                statement.bindNull(16)
                statement.bindNull(17)
            }
            // Parameter 18 selects the row whose insert just failed, using the id from parameter
            // 1.
            statement.bindLong(18, entity.id.toLong())
        }
    })

    public companion object {
        // Returns an empty list because this class converts every column itself, enums included,
        // so no type converters have to be supplied.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }

    /**
     * Inserts one question in a write transaction (not read-only, inside a transaction) and
     * returns the new row id. The result is -1 when a row with that id already existed and OR
     * IGNORE skipped it.
     */
    public override suspend fun insert(item: Question): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfQuestion.insertAndReturnId(_connection, item)
        }
    }

    /**
     * Inserts all items in one transaction and returns one id per item, in input order, with -1
     * for each skipped duplicate. Because OR IGNORE skips rather than fails, a duplicate does not
     * roll back the other items.
     */
    public override suspend fun insert(items: List<Question>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfQuestion.insertAndReturnIdsList(_connection, items)
        }
    }

    /**
     * Inserts or overwrites one question in a transaction. The stored row carries the values of
     * item whether or not the id was new.
     */
    public override suspend fun upsert(item: Question) {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfQuestion.upsert(_connection, item)
        }
    }

    /**
     * Upserts every item within a single transaction. A failure other than the handled unique
     * conflict rolls back every row written by this call.
     */
    public override suspend fun upsert(items: List<Question>) {
        performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfQuestion.upsert(_connection, items)
        }
    }

    /**
     * Rewrites the row matching item.id. The adapter's changed-row count is dropped, so an id with
     * no row passes without any signal.
     */
    public override suspend fun update(item: Question) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfQuestion.handle(_connection, item)
        }
    }

    /**
     * Updates all items inside one transaction, so an abort on any item also undoes the earlier
     * items from the same call.
     */
    public override suspend fun update(items: List<Question>) {
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfQuestion.handleMultiple(_connection, items)
        }
    }

    /**
     * Deletes the row whose id matches item.id inside a write transaction.
     */
    public override suspend fun delete(item: Question) {
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfQuestion.handle(_connection, item)
        }
    }

    /**
     * Deletes every question whose id is not in ids, keeping only the listed ones. For ids = [3,
     * 7], the SQL becomes DELETE FROM questions WHERE id NOT IN (?,?) with 3 and 7 bound, so all
     * other rows are removed. An empty list gives an empty IN list, which SQLite accepts; NOT IN
     * () then matches every row and the table is emptied.
     */
    public override suspend fun clear(ids: List<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM questions WHERE id NOT IN (")
        // Appends one comma-separated placeholder per id, so the bind loop below must bind exactly
        // ids.size values.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The SQL string is built outside the transaction. Only preparing, binding and running the
        // statement happen on the connection.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SQLite parameters are 1-based, so the first id goes to index 1.
                var _argIndex: Int = 1
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // A DELETE returns no rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                // Closing in finally releases the prepared statement even if a bind or the step
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * Emits the full list of questions, each joined with its answers, prediction, points phase and
     * phase, and emits again whenever any of the five listed tables changes. The query runs inside
     * a transaction, so the question rows and the four related fetches see the same database
     * state.
     */
    public override fun withData(): Flow<List<QuestionWithData>> {
        val _sql: String = "SELECT * FROM questions"
        // These are the table names the Flow observes. A write to answers alone, for example,
        // re-runs the whole query and emits a fresh list.
        return createFlow(__db, true, arrayOf<String>("answers",
                "question_predictions",
                "points_phases",
                "phases",
                "questions")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name because SELECT * leaves the order to the
                // table definition. A missing column throws instead of silently reading the wrong
                // field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPhaseName: Int = getColumnIndexOrThrow(_stmt, "phase_name")
                val _columnIndexOfPhaseNameAbbr: Int = getColumnIndexOrThrow(_stmt, "phase_name_abbr")
                val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phase_id")
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
                val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(_stmt, "is_public")
                val _columnIndexOfCanPredict: Int = getColumnIndexOrThrow(_stmt, "can_predict")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfOptionsPopupConfigTitle: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_title")
                val _columnIndexOfOptionsPopupConfigMessage: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_message")
                val _columnIndexOfOptionsPopupConfigColumnTitle: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_column_title")
                val _columnIndexOfOptionsPopupConfigBottomInfo: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_bottom_info")
                val _columnIndexOfCurrentStateTitle: Int = getColumnIndexOrThrow(_stmt, "current_state_title")
                val _columnIndexOfCurrentStateValue: Int = getColumnIndexOrThrow(_stmt, "current_state_value")
                // Answers keyed by question id. Each question gets its own list, created empty in
                // the first pass, so a question with no answers still ends up with an empty list.
                val _collectionAnswers: LongSparseArray<MutableList<Answer>> = LongSparseArray<MutableList<Answer>>()
                // Predictions keyed by question id and pre-filled with null. The fetch replaces
                // the null when a matching row exists.
                val _collectionQuestionPrediction: LongSparseArray<QuestionPrediction?> = LongSparseArray<QuestionPrediction?>()
                // The points phase and phase maps are keyed by the question's phase_id, so
                // questions sharing a phase share one key and one fetched object. For questions 5
                // and 6 both in phase 2, these maps hold only key 2.
                val _collectionPointsPhase: LongSparseArray<PointsPhase?> = LongSparseArray<PointsPhase?>()
                val _collectionPhase: LongSparseArray<Phase?> = LongSparseArray<Phase?>()
                // First pass: collect the keys of all related rows
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                    // The containsKey check keeps a list that already exists instead of replacing
                    // it. With id as the key, each question normally appears once.
                    if (!_collectionAnswers.containsKey(_tmpKey)) {
                        val _tmpValue: MutableList<Answer> = ArrayList<Answer>()
                        _collectionAnswers.put(_tmpKey, _tmpValue)
                    }
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
                    // Putting null only registers the key; the fetch helper later replaces it with
                    // the found object.
                    _collectionQuestionPrediction.put(_tmpKey_1, null)
                    val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfPhaseId)
                    _collectionPointsPhase.put(_tmpKey_2, null)
                    val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfPhaseId)
                    _collectionPhase.put(_tmpKey_3, null)
                }
                // Rewinds the statement so the second pass reads the same rows from the start.
                // Without it, the next step would return false and the list would be empty.
                _stmt.reset()
                // Each fetch fills its map in place from one or more IN queries. After these four
                // calls, the maps hold every related object the second pass needs.
                __fetchRelationshipanswersAscomUefaCalmetraBracketCoreModelAnswer(_connection, _collectionAnswers)
                __fetchRelationshipquestionPredictionsAscomUefaCalmetraBracketCoreModelQuestionPrediction(_connection, _collectionQuestionPrediction)
                __fetchRelationshippointsPhasesAscomUefaCalmetraBracketCoreModelPointsPhase(_connection, _collectionPointsPhase)
                __fetchRelationshipphasesAscomUefaCalmetraBracketCoreModelPhase(_connection, _collectionPhase)
                val _result: MutableList<QuestionWithData> = ArrayList<QuestionWithData>()
                // Second pass: rebuilds each Question from its row and pairs it with the related
                // objects found under its id and phase_id.
                while (_stmt.step()) {
                    val _entityQuestion: QuestionWithData
                    val _question: Question
                    val _tmpId_1: Int
                    // Ids are stored as 64-bit integers and read back as Int, matching how bind
                    // wrote them.
                    _tmpId_1 = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPhaseName: String
                    _tmpPhaseName = _stmt.getText(_columnIndexOfPhaseName)
                    val _tmpPhaseNameAbbr: String?
                    if (_stmt.isNull(_columnIndexOfPhaseNameAbbr)) {
                        _tmpPhaseNameAbbr = null
                    } else {
                        _tmpPhaseNameAbbr = _stmt.getText(_columnIndexOfPhaseNameAbbr)
                    }
                    val _tmpPhaseId: Int
                    _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
                    val _tmpStartAt: Long
                    _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
                    val _tmpEndAt: Long
                    _tmpEndAt = _stmt.getLong(_columnIndexOfEndAt)
                    val _tmpIsPublic: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPublic).toInt()
                    // Any non-zero stored value counts as true, the inverse of the 1/0 encoding in
                    // the bind methods.
                    _tmpIsPublic = _tmp != 0
                    val _tmpCanPredict: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfCanPredict).toInt()
                    _tmpCanPredict = _tmp_1 != 0
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpQuestion: String
                    _tmpQuestion = _stmt.getText(_columnIndexOfQuestion)
                    val _tmpCategory: Question.`Category`?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        // Stored names map back to enum constants. A name outside the four known
                        // values throws IllegalArgumentException and fails this emission.
                        _tmpCategory = __Category_stringToEnum(_stmt.getText(_columnIndexOfCategory))
                    }
                    val _tmpOptionsPopupConfig: PopupConfig?
                    if (_stmt.isNull(_columnIndexOfOptionsPopupConfigTitle) && _stmt.isNull(_columnIndexOfOptionsPopupConfigMessage) && _stmt.isNull(_columnIndexOfOptionsPopupConfigColumnTitle) && _stmt.isNull(_columnIndexOfOptionsPopupConfigBottomInfo)) {
                        _tmpOptionsPopupConfig = null
                    } else {
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfOptionsPopupConfigTitle)
                        val _tmpMessage: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _stmt.getText(_columnIndexOfOptionsPopupConfigMessage)
                        }
                        val _tmpColumnTitle: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigColumnTitle)) {
                            _tmpColumnTitle = null
                        } else {
                            _tmpColumnTitle = _stmt.getText(_columnIndexOfOptionsPopupConfigColumnTitle)
                        }
                        val _tmpBottomInfo: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigBottomInfo)) {
                            _tmpBottomInfo = null
                        } else {
                            _tmpBottomInfo = _stmt.getText(_columnIndexOfOptionsPopupConfigBottomInfo)
                        }
                        _tmpOptionsPopupConfig = PopupConfig(_tmpTitle,_tmpMessage,_tmpColumnTitle,_tmpBottomInfo)
                    }
                    val _tmpCurrentState: CurrentState?
                    if (_stmt.isNull(_columnIndexOfCurrentStateTitle) && _stmt.isNull(_columnIndexOfCurrentStateValue)) {
                        _tmpCurrentState = null
                    } else {
                        val _tmpTitle_1: String
                        _tmpTitle_1 = _stmt.getText(_columnIndexOfCurrentStateTitle)
                        val _tmpValue: String
                        _tmpValue = _stmt.getText(_columnIndexOfCurrentStateValue)
                        _tmpCurrentState = CurrentState(_tmpTitle_1,_tmpValue)
                    }
                    _question = Question(_tmpId_1,_tmpPhaseName,_tmpPhaseNameAbbr,_tmpPhaseId,_tmpStartAt,_tmpEndAt,_tmpIsPublic,_tmpCanPredict,_tmpType,_tmpQuestion,_tmpOptionsPopupConfig,_tmpCurrentState,_tmpCategory)
                    // Every question id received a list in the first pass, so this null branch is
                    // reached only if the two passes saw different rows.
                    val _tmpAnswersCollection: MutableList<Answer>? = _collectionAnswers.get(_stmt.getLong(_columnIndexOfId))
                    if (_tmpAnswersCollection == null) {
                        error("Required value was null.")
                    }
                    // Missing related rows leave null in these maps. The wrapper then gets null
                    // for a question with no prediction, or for a phase with no points or phase
                    // row.
                    val _tmpQuestionPredictionCollection: QuestionPrediction? = _collectionQuestionPrediction.get(_stmt.getLong(_columnIndexOfId))
                    val _tmpPointsPhaseCollection: PointsPhase? = _collectionPointsPhase.get(_stmt.getLong(_columnIndexOfPhaseId))
                    val _tmpPhaseCollection: Phase? = _collectionPhase.get(_stmt.getLong(_columnIndexOfPhaseId))
                    _entityQuestion = QuestionWithData(_question,_tmpAnswersCollection,_tmpQuestionPredictionCollection,_tmpPointsPhaseCollection,_tmpPhaseCollection)
                    _result.add(_entityQuestion)
                }
                // The list keeps the row order of the questions query. An empty table yields an
                // empty list rather than an error.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Observes one question by id, with the same related data and the same table triggers as the
     * list variant. It emits again on any change to those tables.
     */
    public override fun withData(id: Int): Flow<QuestionWithData> {
        val _sql: String = "SELECT * FROM questions WHERE id = ?"
        return createFlow(__db, true, arrayOf<String>("answers",
                "question_predictions",
                "points_phases",
                "phases",
                "questions")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id is bound before the column lookups; the column indices depend only on the
                // SELECT, not on the bound value.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPhaseName: Int = getColumnIndexOrThrow(_stmt, "phase_name")
                val _columnIndexOfPhaseNameAbbr: Int = getColumnIndexOrThrow(_stmt, "phase_name_abbr")
                val _columnIndexOfPhaseId: Int = getColumnIndexOrThrow(_stmt, "phase_id")
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
                val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "end_at")
                val _columnIndexOfIsPublic: Int = getColumnIndexOrThrow(_stmt, "is_public")
                val _columnIndexOfCanPredict: Int = getColumnIndexOrThrow(_stmt, "can_predict")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfQuestion: Int = getColumnIndexOrThrow(_stmt, "question")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfOptionsPopupConfigTitle: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_title")
                val _columnIndexOfOptionsPopupConfigMessage: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_message")
                val _columnIndexOfOptionsPopupConfigColumnTitle: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_column_title")
                val _columnIndexOfOptionsPopupConfigBottomInfo: Int = getColumnIndexOrThrow(_stmt, "options_popup_config_bottom_info")
                val _columnIndexOfCurrentStateTitle: Int = getColumnIndexOrThrow(_stmt, "current_state_title")
                val _columnIndexOfCurrentStateValue: Int = getColumnIndexOrThrow(_stmt, "current_state_value")
                val _collectionAnswers: LongSparseArray<MutableList<Answer>> = LongSparseArray<MutableList<Answer>>()
                val _collectionQuestionPrediction: LongSparseArray<QuestionPrediction?> = LongSparseArray<QuestionPrediction?>()
                val _collectionPointsPhase: LongSparseArray<PointsPhase?> = LongSparseArray<PointsPhase?>()
                val _collectionPhase: LongSparseArray<Phase?> = LongSparseArray<Phase?>()
                // First pass: collect the keys of all related rows
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                    if (!_collectionAnswers.containsKey(_tmpKey)) {
                        val _tmpValue: MutableList<Answer> = ArrayList<Answer>()
                        _collectionAnswers.put(_tmpKey, _tmpValue)
                    }
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
                    _collectionQuestionPrediction.put(_tmpKey_1, null)
                    val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfPhaseId)
                    _collectionPointsPhase.put(_tmpKey_2, null)
                    val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfPhaseId)
                    _collectionPhase.put(_tmpKey_3, null)
                }
                // Rewinds before the second step, as in the list variant, so the single row is
                // read again.
                _stmt.reset()
                __fetchRelationshipanswersAscomUefaCalmetraBracketCoreModelAnswer(_connection, _collectionAnswers)
                __fetchRelationshipquestionPredictionsAscomUefaCalmetraBracketCoreModelQuestionPrediction(_connection, _collectionQuestionPrediction)
                __fetchRelationshippointsPhasesAscomUefaCalmetraBracketCoreModelPointsPhase(_connection, _collectionPointsPhase)
                __fetchRelationshipphasesAscomUefaCalmetraBracketCoreModelPhase(_connection, _collectionPhase)
                val _result: QuestionWithData
                // Only the first row is used; since id is the primary key, at most one row can
                // match.
                if (_stmt.step()) {
                    val _tmpQuestion: Question
                    val _tmpId_1: Int
                    _tmpId_1 = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPhaseName: String
                    _tmpPhaseName = _stmt.getText(_columnIndexOfPhaseName)
                    val _tmpPhaseNameAbbr: String?
                    if (_stmt.isNull(_columnIndexOfPhaseNameAbbr)) {
                        _tmpPhaseNameAbbr = null
                    } else {
                        _tmpPhaseNameAbbr = _stmt.getText(_columnIndexOfPhaseNameAbbr)
                    }
                    val _tmpPhaseId: Int
                    _tmpPhaseId = _stmt.getLong(_columnIndexOfPhaseId).toInt()
                    val _tmpStartAt: Long
                    _tmpStartAt = _stmt.getLong(_columnIndexOfStartAt)
                    val _tmpEndAt: Long
                    _tmpEndAt = _stmt.getLong(_columnIndexOfEndAt)
                    val _tmpIsPublic: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPublic).toInt()
                    _tmpIsPublic = _tmp != 0
                    val _tmpCanPredict: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfCanPredict).toInt()
                    _tmpCanPredict = _tmp_1 != 0
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpQuestion_1: String
                    _tmpQuestion_1 = _stmt.getText(_columnIndexOfQuestion)
                    val _tmpCategory: Question.`Category`?
                    if (_stmt.isNull(_columnIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        // A category text outside the four known names throws here, failing this
                        // emission as in the list variant.
                        _tmpCategory = __Category_stringToEnum(_stmt.getText(_columnIndexOfCategory))
                    }
                    val _tmpOptionsPopupConfig: PopupConfig?
                    if (_stmt.isNull(_columnIndexOfOptionsPopupConfigTitle) && _stmt.isNull(_columnIndexOfOptionsPopupConfigMessage) && _stmt.isNull(_columnIndexOfOptionsPopupConfigColumnTitle) && _stmt.isNull(_columnIndexOfOptionsPopupConfigBottomInfo)) {
                        _tmpOptionsPopupConfig = null
                    } else {
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfOptionsPopupConfigTitle)
                        val _tmpMessage: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _stmt.getText(_columnIndexOfOptionsPopupConfigMessage)
                        }
                        val _tmpColumnTitle: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigColumnTitle)) {
                            _tmpColumnTitle = null
                        } else {
                            _tmpColumnTitle = _stmt.getText(_columnIndexOfOptionsPopupConfigColumnTitle)
                        }
                        val _tmpBottomInfo: String?
                        if (_stmt.isNull(_columnIndexOfOptionsPopupConfigBottomInfo)) {
                            _tmpBottomInfo = null
                        } else {
                            _tmpBottomInfo = _stmt.getText(_columnIndexOfOptionsPopupConfigBottomInfo)
                        }
                        _tmpOptionsPopupConfig = PopupConfig(_tmpTitle,_tmpMessage,_tmpColumnTitle,_tmpBottomInfo)
                    }
                    val _tmpCurrentState: CurrentState?
                    if (_stmt.isNull(_columnIndexOfCurrentStateTitle) && _stmt.isNull(_columnIndexOfCurrentStateValue)) {
                        _tmpCurrentState = null
                    } else {
                        val _tmpTitle_1: String
                        _tmpTitle_1 = _stmt.getText(_columnIndexOfCurrentStateTitle)
                        val _tmpValue: String
                        _tmpValue = _stmt.getText(_columnIndexOfCurrentStateValue)
                        _tmpCurrentState = CurrentState(_tmpTitle_1,_tmpValue)
                    }
                    _tmpQuestion = Question(_tmpId_1,_tmpPhaseName,_tmpPhaseNameAbbr,_tmpPhaseId,_tmpStartAt,_tmpEndAt,_tmpIsPublic,_tmpCanPredict,_tmpType,_tmpQuestion_1,_tmpOptionsPopupConfig,_tmpCurrentState,_tmpCategory)
                    val _tmpAnswersCollection: MutableList<Answer>? = _collectionAnswers.get(_stmt.getLong(_columnIndexOfId))
                    if (_tmpAnswersCollection == null) {
                        error("Required value was null.")
                    }
                    val _tmpQuestionPredictionCollection: QuestionPrediction? = _collectionQuestionPrediction.get(_stmt.getLong(_columnIndexOfId))
                    val _tmpPointsPhaseCollection: PointsPhase? = _collectionPointsPhase.get(_stmt.getLong(_columnIndexOfPhaseId))
                    val _tmpPhaseCollection: Phase? = _collectionPhase.get(_stmt.getLong(_columnIndexOfPhaseId))
                    // Assembled the same way as in the list variant: the answers list always
                    // exists, and the other three parts may be null.
                    _result = QuestionWithData(_tmpQuestion,_tmpAnswersCollection,_tmpQuestionPredictionCollection,_tmpPointsPhaseCollection,_tmpPhaseCollection)
                } else {
                    // When no question has the given id, the query body throws. The exception
                    // reaches the Flow's collector instead of emitting null.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.bradara.calmetra.bracket.core.model.QuestionWithData'.")
                }
                _result
            } finally {
                // The statement is closed whether the row was found or the throw above ran.
                _stmt.close()
            }
        }
    }

    /**
     * Covers all four Category constants without an else branch, so adding a constant without a
     * branch stops this when from compiling. These strings are what the category column holds.
     */
    private fun __Category_enumToString(_value: Category): String = when (_value) {
        Category.TEAM -> "TEAM"
        Category.PLAYER -> "PLAYER"
        Category.AMOUNT -> "AMOUNT"
        Category.YESORNO -> "YESORNO"
    }

    /**
     * Inverse of the enum-to-string mapping. Matching is exact and case-sensitive, so a lower-case
     * team would throw.
     */
    private fun __Category_stringToEnum(_value: String): Category = when (_value) {
        "TEAM" -> Category.TEAM
        "PLAYER" -> Category.PLAYER
        "AMOUNT" -> Category.AMOUNT
        "YESORNO" -> Category.YESORNO
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Converts the phases table's type column. Only GROUPS and KNOCKOUT are accepted; anything
     * else throws and fails the whole read that needed it.
     */
    private fun __Type_stringToEnum(_value: String): Phase.`Type` = when (_value) {
        "GROUPS" -> Phase.`Type`.GROUPS
        "KNOCKOUT" -> Phase.`Type`.KNOCKOUT
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Fills the question-id-to-answers map. Each answers row whose question_id is a key of _map
     * becomes an Answer appended to that key's list. Keys with no rows keep their empty lists.
     */
    private fun __fetchRelationshipanswersAscomUefaCalmetraBracketCoreModelAnswer(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<Answer>>) {
        // No keys means no query, so a read with an empty result skips this fetch.
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound-argument limit
        if (_map.size() > 999) {
            // The true flag marks list-valued relations. For 2500 keys, the helper calls this
            // function again with chunks of at most 999 keys, namely 999, 999 and 502.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipanswersAscomUefaCalmetraBracketCoreModelAnswer(_connection, _tmpMap)
            }
            // The return is needed: the batched calls have already filled the map, and falling
            // through would bind every key to one statement.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are listed explicitly, so their positions are fixed and the indices below can be
        // constants instead of lookups.
        _stringBuilder.append("SELECT `id`,`place`,`title`,`subtitle`,`column_value`,`points`,`value`,`field`,`question_id`,`image_small`,`image_medium`,`sub_image_small`,`sub_image_medium` FROM `answers` WHERE `question_id` IN (")
        val _inputSize: Int = _map.size()
        // Appends one placeholder per key; at this point there are at most 999 keys.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds every map key in index order: parameter i+1 receives keyAt(i).
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // question_id is the join column; its value links each answers row back to its map
            // key.
            val _stmtIndexMap: Int = getColumnIndex(_stmt, "question_id")
            // If the column is not found, nothing is filled and the lists stay empty; the finally
            // block still closes the statement.
            if (_stmtIndexMap == -1) {
                return
            }
            // Positions follow the SELECT list. Indices 9 and 10 hold the first image pair, and 11
            // and 12 hold the sub image pair, which is why the second pair's names carry the _1
            // suffix.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfPlace: Int = 1
            val _columnIndexOfTitle: Int = 2
            val _columnIndexOfSubtitle: Int = 3
            val _columnIndexOfColumnValue: Int = 4
            val _columnIndexOfPoints: Int = 5
            val _columnIndexOfValue: Int = 6
            val _columnIndexOfField: Int = 7
            val _columnIndexOfQuestionId: Int = 8
            val _columnIndexOfImageSmall: Int = 9
            val _columnIndexOfImageMedium: Int = 10
            val _columnIndexOfImageSmall_1: Int = 11
            val _columnIndexOfImageMedium_1: Int = 12
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexMap)
                // Looks up by question_id; a row is added only when the map holds a list for its
                // key.
                val _tmpRelation: MutableList<Answer>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: Answer
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpPlace: String?
                    if (_stmt.isNull(_columnIndexOfPlace)) {
                        _tmpPlace = null
                    } else {
                        _tmpPlace = _stmt.getText(_columnIndexOfPlace)
                    }
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                    }
                    val _tmpColumnValue: Int?
                    if (_stmt.isNull(_columnIndexOfColumnValue)) {
                        _tmpColumnValue = null
                    } else {
                        _tmpColumnValue = _stmt.getLong(_columnIndexOfColumnValue).toInt()
                    }
                    val _tmpPoints: Int
                    _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                    val _tmpValue: Int
                    _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
                    val _tmpField: String
                    _tmpField = _stmt.getText(_columnIndexOfField)
                    val _tmpImages: Images?
                    if (_stmt.isNull(_columnIndexOfImageSmall) && _stmt.isNull(_columnIndexOfImageMedium)) {
                        _tmpImages = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfImageSmall)
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfImageMedium)
                        _tmpImages = Images(_tmp, _tmp_1)
                    }
                    val _tmpSubImages: Images?
                    if (_stmt.isNull(_columnIndexOfImageSmall_1) && _stmt.isNull(_columnIndexOfImageMedium_1)) {
                        _tmpSubImages = null
                    } else {
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfImageSmall_1)
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfImageMedium_1)
                        _tmpSubImages = Images(_tmp_2, _tmp_3)
                    }
                    // questionId is not a constructor argument, so it is set on the built Answer
                    // afterwards.
                    _item_1 = Answer(_tmpId,_tmpPlace,_tmpTitle,_tmpSubtitle,_tmpColumnValue,_tmpImages,_tmpSubImages,_tmpPoints,_tmpValue,_tmpField)
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfQuestionId).toInt()
                    _item_1.questionId = _tmp_4
                    // Appends to the list created in the first pass, so the answers reach the
                    // wrapper without another lookup. Their order is the order SQLite returns the
                    // rows.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the statement on every path, including the early return above.
            _stmt.close()
        }
    }

    /**
     * Fills the question-id-to-prediction map. Each key starts as null and receives a
     * QuestionPrediction when a question_predictions row has that question_id.
     */
    private fun __fetchRelationshipquestionPredictionsAscomUefaCalmetraBracketCoreModelQuestionPrediction(_connection: SQLiteConnection, _map: LongSparseArray<QuestionPrediction?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound-argument limit
        if (_map.size() > 999) {
            // The false flag marks single-object values, unlike the answers fetch, which passes
            // true.
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipquestionPredictionsAscomUefaCalmetraBracketCoreModelQuestionPrediction(_connection, _tmpMap)
            }
            // Returns once the chunks have filled the map, so no single statement binds more than
            // 999 keys.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`question_id`,`points`,`type`,`field`,`value` FROM `question_predictions` WHERE `question_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndexMap: Int = getColumnIndex(_stmt, "question_id")
            if (_stmtIndexMap == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfQuestionId: Int = 1
            val _columnIndexOfPoints: Int = 2
            val _columnIndexOfType: Int = 3
            val _columnIndexOfField: Int = 4
            val _columnIndexOfValue: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexMap)
                // Uses containsKey rather than a null check, because every registered key holds
                // null until it is filled.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: QuestionPrediction
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpQuestionId: Int
                    _tmpQuestionId = _stmt.getLong(_columnIndexOfQuestionId).toInt()
                    val _tmpPoints: Int?
                    if (_stmt.isNull(_columnIndexOfPoints)) {
                        _tmpPoints = null
                    } else {
                        _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                    }
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpField: String
                    _tmpField = _stmt.getText(_columnIndexOfField)
                    val _tmpValue: Int
                    _tmpValue = _stmt.getLong(_columnIndexOfValue).toInt()
                    _item_1 = QuestionPrediction(_tmpId,_tmpQuestionId,_tmpPoints,_tmpType,_tmpField,_tmpValue)
                    // Replaces the null placeholder. If several prediction rows share a
                    // question_id, the row returned last is the one kept.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills the phase-id-to-PointsPhase map by matching its keys against points_phases.id. Keys
     * without a row stay null.
     */
    private fun __fetchRelationshippointsPhasesAscomUefaCalmetraBracketCoreModelPointsPhase(_connection: SQLiteConnection, _map: LongSparseArray<PointsPhase?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound-argument limit
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshippointsPhasesAscomUefaCalmetraBracketCoreModelPointsPhase(_connection, _tmpMap)
            }
            // Returns after batching, as in the other fetches, to keep the bound keys per
            // statement at 999 or fewer.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The IN filter is on id, so the questions' phase_id keys are compared with the
        // points_phases primary key.
        _stringBuilder.append("SELECT `id`,`questions_total_picks`,`questions_correct_picks`,`is_finished`,`to_be_confirmed`,`total_picks`,`correct_picks`,`points`,`bonus_prediction_points`,`bracket_points` FROM `points_phases` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // The key column here is id, at position 0, because points phases are matched on their
            // own id.
            val _stmtIndexMap: Int = getColumnIndex(_stmt, "id")
            if (_stmtIndexMap == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfQuestionsTotalPicks: Int = 1
            val _columnIndexOfQuestionsCorrectPicks: Int = 2
            val _columnIndexOfIsFinished: Int = 3
            val _columnIndexOfToBeConfirmed: Int = 4
            val _columnIndexOfTotalPicks: Int = 5
            val _columnIndexOfCorrectPicks: Int = 6
            val _columnIndexOfPoints: Int = 7
            val _columnIndexOfBonusPredictionPoints: Int = 8
            val _columnIndexOfBracketPoints: Int = 9
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexMap)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: PointsPhase
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpQuestionsTotalPicks: Int
                    _tmpQuestionsTotalPicks = _stmt.getLong(_columnIndexOfQuestionsTotalPicks).toInt()
                    val _tmpQuestionsCorrectPicks: Int
                    _tmpQuestionsCorrectPicks = _stmt.getLong(_columnIndexOfQuestionsCorrectPicks).toInt()
                    val _tmpIsFinished: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                    // Non-zero counts as true, as for the other stored booleans.
                    _tmpIsFinished = _tmp != 0
                    val _tmpToBeConfirmed: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfToBeConfirmed).toInt()
                    _tmpToBeConfirmed = _tmp_1 != 0
                    val _tmpTotalPicks: Int
                    _tmpTotalPicks = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
                    val _tmpCorrectPicks: Int
                    _tmpCorrectPicks = _stmt.getLong(_columnIndexOfCorrectPicks).toInt()
                    val _tmpPoints: Int
                    _tmpPoints = _stmt.getLong(_columnIndexOfPoints).toInt()
                    val _tmpBonusPredictionPoints: Int
                    _tmpBonusPredictionPoints = _stmt.getLong(_columnIndexOfBonusPredictionPoints).toInt()
                    val _tmpBracketPoints: Int
                    _tmpBracketPoints = _stmt.getLong(_columnIndexOfBracketPoints).toInt()
                    _item_1 = PointsPhase(_tmpId,_tmpQuestionsTotalPicks,_tmpQuestionsCorrectPicks,_tmpIsFinished,_tmpToBeConfirmed,_tmpTotalPicks,_tmpCorrectPicks,_tmpPoints,_tmpBonusPredictionPoints,_tmpBracketPoints)
                    // Replaces the placeholder. Every question whose phase_id equals this key then
                    // shares this one PointsPhase object.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills the phase-id-to-Phase map from the phases table by id. Keys without a row stay null.
     */
    private fun __fetchRelationshipphasesAscomUefaCalmetraBracketCoreModelPhase(_connection: SQLiteConnection, _map: LongSparseArray<Phase?>) {
        if (_map.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches to stay under SQLite's bound-argument limit
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
                __fetchRelationshipphasesAscomUefaCalmetraBracketCoreModelPhase(_connection, _tmpMap)
            }
            // Returns after the batched calls so the unbatched query below never runs with more
            // than 999 keys.
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // order is an SQL keyword, so the backquotes are needed for this column name to parse.
        _stringBuilder.append("SELECT `id`,`type`,`name`,`name_abbr`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress` FROM `phases` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_i in 0..<_map.size()) {
            val _item: Long = _map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndexMap: Int = getColumnIndex(_stmt, "id")
            if (_stmtIndexMap == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfNameAbbr: Int = 3
            val _columnIndexOfOrder: Int = 4
            val _columnIndexOfIsFinished: Int = 5
            val _columnIndexOfStartAt: Int = 6
            val _columnIndexOfEndAt: Int = 7
            val _columnIndexOfIsInProgress: Int = 8
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_stmtIndexMap)
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: Phase
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // The type column may be NULL, which gives a null Phase type. A text other
                    // than GROUPS or KNOCKOUT throws instead.
                    val _tmpType: Phase.`Type`?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = __Type_stringToEnum(_stmt.getText(_columnIndexOfType))
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpNameAbbr: String?
                    if (_stmt.isNull(_columnIndexOfNameAbbr)) {
                        _tmpNameAbbr = null
                    } else {
                        _tmpNameAbbr = _stmt.getText(_columnIndexOfNameAbbr)
                    }
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpIsFinished: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsFinished).toInt()
                    _tmpIsFinished = _tmp != 0
                    // Question start and end times are stored as integers, but phase start and end
                    // are read as text.
                    val _tmpStartAt: String
                    _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
                    val _tmpEndAt: String
                    _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
                    val _tmpIsInProgress: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsInProgress).toInt()
                    _tmpIsInProgress = _tmp_1 != 0
                    _item_1 = Phase(_tmpId,_tmpType,_tmpName,_tmpNameAbbr,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
                    // Replaces the placeholder, so all questions of the same phase receive this
                    // one Phase object.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
