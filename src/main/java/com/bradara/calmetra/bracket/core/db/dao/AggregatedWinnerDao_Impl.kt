/*
 * Stores and reads bracket slot winners in the `aggregated_winners` table of a Room database,
 * joining each winner to its row in `teams`. The init block builds four statement adapters once:
 * insert, update, upsert and delete. Each adapter binds an AggregatedWinner's fields to positional
 * parameters in its SQL's column order. The write methods hand one of these adapters to
 * performSuspending as a writable transaction on the shared __db. The one read, getSlotWinner,
 * returns a Flow that re-runs whenever either table changes. It collects the team ids from its
 * rows, loads those teams through __fetchRelationshipTeams, then builds the result from the first
 * row.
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

import com.bradara.calmetra.bracket.core.model.AggregatedWinner
import com.bradara.calmetra.bracket.core.model.AggregatedWinnerFull
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.Team

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:backing-property-naming")
public class AggregatedWinnerDao_Impl(
    __db: RoomDatabase,
) : AggregatedWinnerDao() {
    /**
     * Database that every query and write in this class runs against; assigned from the
     * constructor parameter in init.
     */
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so a winner whose slot_id row already exists is skipped instead of
     * raising an error.
     */
    private val __insertAdapterOfAggregatedWinner: EntityInsertAdapter<AggregatedWinner>

    /**
     * Locates the row to change by slot_id alone, so slot_id acts as the row key for updates.
     */
    private val __updateAdapterOfAggregatedWinner: EntityDeleteOrUpdateAdapter<AggregatedWinner>

    /**
     * Pairs a plain insert with a plain update. A row is inserted when new; when the insert hits a
     * uniqueness conflict, the existing row is updated instead.
     */
    private val __upsertAdapterOfAggregatedWinner: EntityUpsertAdapter<AggregatedWinner>

    /**
     * Deletes match on slot_id only; the other fields of the passed entity play no part.
     */
    private val __deleteAdapterOfAggregatedWinner: EntityDeleteOrUpdateAdapter<AggregatedWinner>
    init {
        this.__db = __db
        this.__insertAdapterOfAggregatedWinner = object : EntityInsertAdapter<AggregatedWinner>() {
            // The column order here fixes the parameter indices 1 to 4 used by bind below.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `aggregated_winners` (`team_id`,`score`,`winning_reason_desc`,`slot_id`) VALUES (?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: AggregatedWinner,
            ) {
                // Each nullable field is bound as SQL NULL explicitly when absent. The other path
                // needs a non-null value to bind.
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpTeamId.toLong())
                }
                val _tmpScore: String? = entity.score
                if (_tmpScore == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpScore)
                }
                val _tmpWinningReasonDesc: String? = entity.winningReasonDesc
                if (_tmpWinningReasonDesc == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWinningReasonDesc)
                }
                // slotId is a non-null Int and is always bound, widened to Long as the binding API
                // requires.
                statement.bindLong(4, entity.slotId.toLong())
            }
        }
        this.__updateAdapterOfAggregatedWinner = object : EntityDeleteOrUpdateAdapter<AggregatedWinner>() {
            // OR ABORT makes a constraint violation stop just this statement with an error.
            // Parameter 5 is the WHERE key.
            protected override fun createQuery(): String = "UPDATE OR ABORT `aggregated_winners` SET `team_id` = ?,`score` = ?,`winning_reason_desc` = ?,`slot_id` = ? WHERE `slot_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: AggregatedWinner,
            ) {
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpTeamId.toLong())
                }
                val _tmpScore: String? = entity.score
                if (_tmpScore == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpScore)
                }
                val _tmpWinningReasonDesc: String? = entity.winningReasonDesc
                if (_tmpWinningReasonDesc == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpWinningReasonDesc)
                }
                // slot_id is bound twice, as the new value (4) and as the row selector (5). The
                // SET therefore never moves a row to another slot, and an entity with no matching
                // row changes nothing.
                statement.bindLong(4, entity.slotId.toLong())
                statement.bindLong(5, entity.slotId.toLong())
            }
        }
        this.__upsertAdapterOfAggregatedWinner =
            EntityUpsertAdapter<AggregatedWinner>(object : EntityInsertAdapter<AggregatedWinner>() {
                // No OR IGNORE here: the conflict must raise an error so the upsert adapter can
                // switch to the update below.
                protected override fun createQuery(): String = "INSERT INTO `aggregated_winners` (`team_id`,`score`,`winning_reason_desc`,`slot_id`) VALUES (?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AggregatedWinner,
                ) {
                    val _tmpTeamId: Int? = entity.teamId
                    if (_tmpTeamId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpTeamId.toLong())
                    }
                    val _tmpScore: String? = entity.score
                    if (_tmpScore == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpScore)
                    }
                    val _tmpWinningReasonDesc: String? = entity.winningReasonDesc
                    if (_tmpWinningReasonDesc == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpWinningReasonDesc)
                    }
                    statement.bindLong(4, entity.slotId.toLong())
                }
            }, object : EntityDeleteOrUpdateAdapter<AggregatedWinner>() {
                // Update half of the upsert, bound the same way as the standalone update adapter.
                protected override fun createQuery(): String = "UPDATE `aggregated_winners` SET `team_id` = ?,`score` = ?,`winning_reason_desc` = ?,`slot_id` = ? WHERE `slot_id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AggregatedWinner,
                ) {
                    val _tmpTeamId: Int? = entity.teamId
                    if (_tmpTeamId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpTeamId.toLong())
                    }
                    val _tmpScore: String? = entity.score
                    if (_tmpScore == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, _tmpScore)
                    }
                    val _tmpWinningReasonDesc: String? = entity.winningReasonDesc
                    if (_tmpWinningReasonDesc == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpWinningReasonDesc)
                    }
                    statement.bindLong(4, entity.slotId.toLong())
                    statement.bindLong(5, entity.slotId.toLong())
                }
            })
        this.__deleteAdapterOfAggregatedWinner = object : EntityDeleteOrUpdateAdapter<AggregatedWinner>() {
            protected override fun createQuery(): String = "DELETE FROM `aggregated_winners` WHERE `slot_id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: AggregatedWinner,
            ) {
                statement.bindLong(1, entity.slotId.toLong())
            }
        }
    }

    /**
     * Emits null when no row has this slotId. Otherwise it emits the winner with its team. The
     * team is null when team_id is NULL or no team with that id is found.
     */
    public override fun getSlotWinner(slotId: Int): Flow<AggregatedWinnerFull?> =
        createFlow(__db, true, arrayOf<String>("teams", "aggregated_winners")) { _connection ->
            val _sql: String = "SELECT * FROM aggregated_winners WHERE slot_id = ? LIMIT 1"
            // use closes the statement once the block returns or throws.
            _connection.prepare(_sql).use { _stmt ->
                val _argIndex: Int = 1
                _stmt.bindLong(_argIndex, slotId.toLong())
                val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
                val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
                val _columnIndexOfWinningReasonDesc: Int = getColumnIndexOrThrow(_stmt, "winning_reason_desc")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                // Keys are team ids; values start as null placeholders for
                // __fetchRelationshipTeams to fill in.
                val _collectionTeamId: LongSparseArray<Team?> = LongSparseArray<Team?>()
                // First pass only gathers team ids. Rows with a NULL team_id add no key, so the
                // later fetch can be skipped entirely.
                while (_stmt.step()) {
                    val _tmpKey: Long? = if (_stmt.isNull(_columnIndexOfTeamId)) null else _stmt.getLong(_columnIndexOfTeamId)
                    if (_tmpKey != null) {
                        _collectionTeamId.put(_tmpKey, null)
                    }
                }
                // Rewinds the statement so the next step reads the first row again; the bound
                // slotId stays in place.
                _stmt.reset()
                // Must run before the row is mapped, because the lookup below reads the filled-in
                // array.
                __fetchRelationshipTeams(_connection, _collectionTeamId)
                val _result: AggregatedWinnerFull?
                if (_stmt.step()) {
                    val _tmpWinner: AggregatedWinner
                    val _tmpTeamId: Int?
                    if (_stmt.isNull(_columnIndexOfTeamId)) {
                        _tmpTeamId = null
                    } else {
                        _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
                    }
                    val _tmpScore: String?
                    if (_stmt.isNull(_columnIndexOfScore)) {
                        _tmpScore = null
                    } else {
                        _tmpScore = _stmt.getText(_columnIndexOfScore)
                    }
                    val _tmpWinningReasonDesc: String?
                    if (_stmt.isNull(_columnIndexOfWinningReasonDesc)) {
                        _tmpWinningReasonDesc = null
                    } else {
                        _tmpWinningReasonDesc = _stmt.getText(_columnIndexOfWinningReasonDesc)
                    }
                    val _tmpSlotId: Int
                    _tmpSlotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
                    _tmpWinner = AggregatedWinner(_tmpTeamId, _tmpScore, _tmpWinningReasonDesc, _tmpSlotId)
                    // team_id is read again as a raw Long because the array is keyed by Long.
                    val _tmpTeamKey: Long?
                    if (_stmt.isNull(_columnIndexOfTeamId)) {
                        _tmpTeamKey = null
                    } else {
                        _tmpTeamKey = _stmt.getLong(_columnIndexOfTeamId)
                    }
                    val _tmpTeam: Team?
                    if (_tmpTeamKey != null) {
                        // get yields null when the key is missing or its placeholder was never
                        // replaced.
                        _tmpTeam = _collectionTeamId.get(_tmpTeamKey)
                    } else {
                        _tmpTeam = null
                    }
                    _result = AggregatedWinnerFull(_tmpWinner, _tmpTeam)
                } else {
                    _result = null
                }
                _result
            }
        }

    public override suspend fun insert(winner: AggregatedWinner): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAggregatedWinner.insertAndReturnId(_connection, winner)
    }

    public override suspend fun insert(list: List<AggregatedWinner>): List<Long> = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfAggregatedWinner.insertAndReturnIdsList(_connection, list)
    }

    public override suspend fun update(winner: AggregatedWinner): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfAggregatedWinner.handle(_connection, winner)
    }

    public override suspend fun update(list: List<AggregatedWinner>): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfAggregatedWinner.handleMultiple(_connection, list)
    }

    public override suspend fun upsert(winner: AggregatedWinner): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfAggregatedWinner.upsert(_connection, winner)
    }

    public override suspend fun upsert(list: List<AggregatedWinner>): Unit = performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfAggregatedWinner.upsert(_connection, list)
    }

    public override suspend fun delete(winner: AggregatedWinner): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfAggregatedWinner.handle(_connection, winner)
    }

    /**
     * Replaces each key's null value in _map with the Team whose id matches, mutating the array in
     * place. Keys with no matching team keep their null.
     */
    private fun __fetchRelationshipTeams(
        _connection: SQLiteConnection,
        _map: LongSparseArray<Team?>,
    ) {
        // Nothing to look up, so no query is prepared.
        if (_map.isEmpty()) return
        // Above 999 keys, the keys are split into batches that recurse through this method,
        // keeping each IN list within SQLite's bound-parameter limit. For example, 2500 keys are
        // fetched as several calls of at most 999 keys each.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { _tmpMap -> __fetchRelationshipTeams(_connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
        val _inputSize: Int = _map.size()
        // Appends one ? per key, comma-separated; for example, 3 keys give "?,?,?".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // SQLite parameter indices are 1-based. Keys are bound in the array's key order, matching
        // the placeholders one for one.
        var _argIndex: Int = 1
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            for (i in 0 until _map.size()) {
                val _item: Long = _map.keyAt(i)
                _stmt.bindLong(_argIndex, _item)
                _argIndex = _argIndex + 1
            }
            // If the result has no id column, the method returns early and every placeholder stays
            // null.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == (-1)) {
                return
            }
            // Fixed positions that mirror the column order of the SELECT built above.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfNameShort: Int = 2
            val _cursorIndexOfAbbreviation: Int = 3
            val _cursorIndexOfImageSmall: Int = 4
            val _cursorIndexOfImageMedium: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Only rows for requested ids are stored.
                if (_map.containsKey(_tmpKey)) {
                    val _item_1: Team
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpNameShort: String
                    _tmpNameShort = _stmt.getText(_cursorIndexOfNameShort)
                    val _tmpAbbreviation: String
                    _tmpAbbreviation = _stmt.getText(_cursorIndexOfAbbreviation)
                    val _tmpImages: Images
                    val _tmpSmall: String?
                    _tmpSmall = _stmt.getText(_cursorIndexOfImageSmall)
                    val _tmpMedium: String?
                    _tmpMedium = _stmt.getText(_cursorIndexOfImageMedium)
                    // The two image columns are grouped into one Images value held by the Team.
                    _tmpImages = Images(_tmpSmall, _tmpMedium)
                    _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
                    // Overwrites the null placeholder, so the caller's later get returns this
                    // Team.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            // Closes the statement on every exit, including the early return and any exception.
            _stmt.close()
        }
    }

    public companion object {
        /**
         * The queries need no type converters, so the list is empty.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
