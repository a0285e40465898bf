/*
 * Maps SlotTeam rows of the slot_teams table to and from SQLite through four statement adapters,
 * and reads a slot's qualified teams together with their Team rows. Each write method runs its
 * adapter inside a write transaction via performSuspending, while getSlotOutcome returns a Flow
 * that re-runs its query whenever the teams or slot_teams table changes. Reading takes two passes:
 * the first collects team ids, the relationship helper fills those ids with Team objects in one IN
 * query (or in batches above 999 keys), and the second pairs each SlotTeam with its looked-up
 * Team. The adapters bind the same six columns in the same order, writing a null team_id or
 * standing as SQL NULL and qualified as 1 or 0.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.SlotTeam
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.bracket.core.model.Team
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"])
public class SlotTeamDao_Impl(
    private val __db: RoomDatabase
) : SlotTeamDao() {
    /**
     * OR IGNORE means a row whose id already exists is skipped rather than raising an error, so
     * insert never overwrites; changing an existing row needs update or upsert.
     */
    private val __insertAdapterOfSlotTeam: EntityInsertAdapter<SlotTeam> =
        object : EntityInsertAdapter<SlotTeam>() {
            protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `slot_teams` (`id`,`order`,`team_id`,`standing`,`qualified`,`slot_id`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SlotTeam) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.order.toLong())
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpTeamId.toLong())
                }
                val _tmpStanding: Int? = entity.standing
                if (_tmpStanding == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStanding.toLong())
                }
                // SQLite has no boolean type, so qualified is stored as an integer, true as 1 and
                // false as 0; getSlotOutcome reads any nonzero value back as true.
                val _tmp: Int = if (entity.qualified) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindLong(6, entity.slotId.toLong())
            }
        }

    /**
     * Deletes by primary key only; the other fields of the passed SlotTeam are not bound, so an
     * outdated object still removes the row that has its id.
     */
    private val __deleteAdapterOfSlotTeam: EntityDeleteOrUpdateAdapter<SlotTeam> =
        object : EntityDeleteOrUpdateAdapter<SlotTeam>() {
            protected override fun createQuery(): String =
                    "DELETE FROM `slot_teams` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SlotTeam) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    /**
     * OR ABORT makes a constraint violation fail the statement and undo its change, and the error
     * surfaces from update.
     */
    private val __updateAdapterOfSlotTeam: EntityDeleteOrUpdateAdapter<SlotTeam> =
        object : EntityDeleteOrUpdateAdapter<SlotTeam>() {
            protected override fun createQuery(): String
                    = "UPDATE OR ABORT `slot_teams` SET `id` = ?,`order` = ?,`team_id` = ?,`standing` = ?,`qualified` = ?,`slot_id` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SlotTeam) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.order.toLong())
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpTeamId.toLong())
                }
                val _tmpStanding: Int? = entity.standing
                if (_tmpStanding == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStanding.toLong())
                }
                val _tmp: Int = if (entity.qualified) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindLong(6, entity.slotId.toLong())
                // The seventh placeholder is the WHERE key, bound from the same id as column 1, so
                // a row is found by its id and its id stays unchanged; an id with no row updates
                // nothing.
                statement.bindLong(7, entity.id.toLong())
            }
        }

    /**
     * Upsert pairs a plain INSERT with an UPDATE: the insert is tried first and, when it fails on
     * a uniqueness conflict, Room runs the update for that entity instead. The insert must not use
     * OR IGNORE, or the conflict would be swallowed and the update would never run.
     */
    private val __upsertAdapterOfSlotTeam: EntityUpsertAdapter<SlotTeam> =
        EntityUpsertAdapter<SlotTeam>(object : EntityInsertAdapter<SlotTeam>() {
            protected override fun createQuery(): String =
                    "INSERT INTO `slot_teams` (`id`,`order`,`team_id`,`standing`,`qualified`,`slot_id`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SlotTeam) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.order.toLong())
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpTeamId.toLong())
                }
                val _tmpStanding: Int? = entity.standing
                if (_tmpStanding == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStanding.toLong())
                }
                val _tmp: Int = if (entity.qualified) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindLong(6, entity.slotId.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<SlotTeam>() {
            protected override fun createQuery(): String =
                    "UPDATE `slot_teams` SET `id` = ?,`order` = ?,`team_id` = ?,`standing` = ?,`qualified` = ?,`slot_id` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SlotTeam) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.order.toLong())
                val _tmpTeamId: Int? = entity.teamId
                if (_tmpTeamId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpTeamId.toLong())
                }
                val _tmpStanding: Int? = entity.standing
                if (_tmpStanding == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStanding.toLong())
                }
                val _tmp: Int = if (entity.qualified) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindLong(6, entity.slotId.toLong())
                statement.bindLong(7, entity.id.toLong())
            }
        })

    /**
     * Only rows whose qualified is nonzero are returned, sorted by standing ascending; SQLite
     * sorts NULL before any number, so for standings NULL, 1, 2 the row with no standing comes
     * first. Because the Flow watches both tables, a change to a team row also makes it emit
     * again.
     */
    public override fun getSlotOutcome(slotId: Int): Flow<List<SlotTeamWithData>> {
        val _sql: String =
                "SELECT * FROM slot_teams WHERE slot_id = ? AND qualified ORDER BY standing ASC"
        return createFlow(__db, true, arrayOf("teams", "slot_teams"), {
            _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, slotId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
                val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_stmt, "team_id")
                val _columnIndexOfStanding: Int = getColumnIndexOrThrow(_stmt, "standing")
                val _columnIndexOfQualified: Int = getColumnIndexOrThrow(_stmt, "qualified")
                val _columnIndexOfSlotId: Int = getColumnIndexOrThrow(_stmt, "slot_id")
                // Keys are team ids and values start as null placeholders that the helper replaces
                // with loaded teams. Two slot rows that both have team 7 share one key, so team 7
                // is loaded once.
                val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
                while (_stmt.step()) {
                    val _tmpKey: Long?
                    if (_stmt.isNull(_columnIndexOfTeamId)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _stmt.getLong(_columnIndexOfTeamId)
                    }
                    val _tmpKey_1: Long? = _tmpKey
                    if (_tmpKey_1 != null) {
                        _collectionTeam.put(_tmpKey_1, null)
                    }
                }
                // Rewinds the statement so the second loop reads the same result rows again; the
                // bound slotId stays in place.
                _stmt.reset()
                // Must run between the two passes, because the second loop reads the map and would
                // find only nulls if the fetch ran later.
                __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection, _collectionTeam)
                val _result: MutableList<SlotTeamWithData> = ArrayList<SlotTeamWithData>()
                while (_stmt.step()) {
                    val _tmpSlotTeam: SlotTeam
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpOrder: Int
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    val _tmpTeamId: Int?
                    if (_stmt.isNull(_columnIndexOfTeamId)) {
                        _tmpTeamId = null
                    } else {
                        _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
                    }
                    val _tmpStanding: Int?
                    if (_stmt.isNull(_columnIndexOfStanding)) {
                        _tmpStanding = null
                    } else {
                        _tmpStanding = _stmt.getLong(_columnIndexOfStanding).toInt()
                    }
                    val _tmpQualified: Boolean
                    _tmpQualified = _stmt.getLong(_columnIndexOfQualified).toInt() != 0
                    _tmpSlotTeam = SlotTeam(_tmpId,_tmpOrder,_tmpTeamId,_tmpStanding,_tmpQualified)
                    // slotId is not a constructor parameter, so it is set after construction from
                    // its own column.
                    _tmpSlotTeam.slotId = _stmt.getLong(_columnIndexOfSlotId).toInt()
                    val _tmpTeamId_1: Long?
                    if (_stmt.isNull(_columnIndexOfTeamId)) {
                        _tmpTeamId_1 = null
                    } else {
                        _tmpTeamId_1 = _stmt.getLong(_columnIndexOfTeamId)
                    }
                    // The relation is null when team_id is NULL or when no teams row has that id,
                    // so callers must handle a SlotTeamWithData without a Team.
                    val _tmpRelation: Team? = if (_tmpTeamId_1 != null)
                        _collectionTeam.get(_tmpTeamId_1) else null
                    val _item: SlotTeamWithData =
                            SlotTeamWithData(_tmpSlotTeam,_tmpRelation)
                    _result.add(_item)
                }
                return@createFlow _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Each write method opens a writable connection inside a transaction, so a list given to
     * insert, update or upsert is applied as one unit and a failure partway through rolls back the
     * earlier rows.
     */
    public override suspend fun delete(item: SlotTeam): Unit = performSuspending(__db, false, true, {
        _connection ->__deleteAdapterOfSlotTeam.handle(_connection, item)
    })

    public override suspend fun insert(list: List<SlotTeam>): List<Long> = performSuspending(__db, false, true,
            {
        // Returns one row id per element, in list order.
        _connection ->__insertAdapterOfSlotTeam.insertAndReturnIdsList(_connection, list)
    })

    public override suspend fun update(item: SlotTeam): Unit = performSuspending(__db, false, true, {
        _connection ->__updateAdapterOfSlotTeam.handle(_connection, item)
    })

    public override suspend fun upsert(item: SlotTeam): Unit = performSuspending(__db, false, true, {
        _connection ->__upsertAdapterOfSlotTeam.upsert(_connection, item)
    })

    public override suspend fun insert(item: SlotTeam): Long = performSuspending(__db, false, true, {
        _connection ->__insertAdapterOfSlotTeam.insertAndReturnId(_connection, item)
    })

    public override suspend fun update(list: List<SlotTeam>): Unit = performSuspending(__db, false, true, {
        _connection ->__updateAdapterOfSlotTeam.handleMultiple(_connection, list)
    })

    public override suspend fun upsert(list: List<SlotTeam>): Unit = performSuspending(__db, false, true, {
        _connection ->__upsertAdapterOfSlotTeam.upsert(_connection, list)
    })

    private fun __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection: SQLiteConnection, _map: LongSparseArray<Team?>) {
        // With no keys there is nothing to fetch, and returning here also avoids building an IN ()
        // with no placeholders.
        if (_map.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (_map.size() > 999) {
            // Each recursive call gets a smaller batch of keys, so the query below runs once per
            // batch and the loaded teams end up in _map.
            recursiveFetchLongSparseArray(_map, false, { _tmpMap ->
                __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection,
                        _tmpMap)
            })
            return
        }
        // Adds one placeholder per key: three keys give IN (?,?,?), bound in key order by the loop
        // below.
        val _stmt: SQLiteStatement = _connection.prepare(buildString {
                append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
                appendPlaceholders(this, _map.size()); append(")") })
        try {
            var _argIndex: Int = 1
            for (_item: Int in 0 until _map.size()) {
                _stmt.bindLong(_argIndex, _map.keyAt(_item)); _argIndex++
            }
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            // If the id column is not found, the map keeps its null values and every relation
            // reads as null.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the column order in the SELECT above, so reordering
            // that column list means changing these numbers too.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfNameShort: Int = 2
            val _cursorIndexOfAbbreviation: Int = 3
            val _cursorIndexOfImageSmall: Int = 4
            val _cursorIndexOfImageMedium: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Skips rows whose id was not requested; for a matching row the null placeholder
                // is replaced by the built Team.
                if (_map.containsKey(_tmpKey)) {
                    val _item_2: Team
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpNameShort: String
                    _tmpNameShort = _stmt.getText(_cursorIndexOfNameShort)
                    val _tmpAbbreviation: String
                    _tmpAbbreviation = _stmt.getText(_cursorIndexOfAbbreviation)
                    val _tmpImages: Images
                    val _tmpImageSmall: String
                    _tmpImageSmall = _stmt.getText(_cursorIndexOfImageSmall)
                    val _tmpImageMedium: String
                    _tmpImageMedium = _stmt.getText(_cursorIndexOfImageMedium)
                    // image_small and image_medium are combined into one Images value instead of
                    // separate Team fields.
                    _tmpImages = Images(_tmpImageSmall, _tmpImageMedium)
                    _item_2 = Team(_tmpId,_tmpName,_tmpNameShort,_tmpAbbreviation,_tmpImages)
                    _map.put(_tmpKey, _item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * No type converters are needed, since every column is read or written as a number or a
         * String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
