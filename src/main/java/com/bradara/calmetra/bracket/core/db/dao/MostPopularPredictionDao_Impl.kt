/*
 * Provides Room database access for the most_popular_predictions table. Four adapters, all set
 * once in init and shared by every call, hold the SQL and column binding for insert, delete,
 * update and upsert. Each suspend write method hands one adapter to performSuspending, which runs
 * it in a transaction on a writable connection. getMPP returns a Flow that runs its query again
 * whenever the teams or most_popular_predictions tables change. Each run reads the prediction rows
 * twice: once to collect team ids, and then, after a batched lookup has filled a LongSparseArray
 * with Team rows, once more to pair each prediction with its team.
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

import com.bradara.calmetra.bracket.core.model.Images
import com.bradara.calmetra.bracket.core.model.MPPWithTeam
import com.bradara.calmetra.bracket.core.model.MostPopularPrediction
import com.bradara.calmetra.bracket.core.model.Team

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class MostPopularPredictionDao_Impl(
    __db: RoomDatabase,
) : MostPopularPredictionDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfMostPopularPrediction:
        EntityInsertAdapter<MostPopularPrediction>

    private val __deleteAdapterOfMostPopularPrediction:
        EntityDeleteOrUpdateAdapter<MostPopularPrediction>

    private val __updateAdapterOfMostPopularPrediction:
        EntityDeleteOrUpdateAdapter<MostPopularPrediction>

    private val __upsertAdapterOfMostPopularPrediction:
        EntityUpsertAdapter<MostPopularPrediction>
    init {
        this.__db = __db
        // OR IGNORE means a row that breaks a constraint is skipped without raising an error, so
        // one conflicting element does not stop a list insert.
        this.__insertAdapterOfMostPopularPrediction =
                object : EntityInsertAdapter<MostPopularPrediction>() {
            protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `most_popular_predictions` (`team_id`,`standing`,`group_id`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
                statement.bindLong(1, entity.teamId.toLong())
                statement.bindLong(2, entity.standing.toLong())
                statement.bindLong(3, entity.groupId.toLong())
            }
        }
        // Rows are matched on team_id only, so the entity's standing and group_id have no effect,
        // and every row with that team_id is removed whatever its group.
        this.__deleteAdapterOfMostPopularPrediction =
                object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
            protected override fun createQuery(): String =
                    "DELETE FROM `most_popular_predictions` WHERE `team_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
                statement.bindLong(1, entity.teamId.toLong())
            }
        }
        // teamId is bound twice, once as the new value and once in WHERE, so this update can never
        // change a row's team_id. OR ABORT stops the statement if a constraint fails.
        this.__updateAdapterOfMostPopularPrediction =
                object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
            protected override fun createQuery(): String =
                    "UPDATE OR ABORT `most_popular_predictions` SET `team_id` = ?,`standing` = ?,`group_id` = ? WHERE `team_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
                statement.bindLong(1, entity.teamId.toLong())
                statement.bindLong(2, entity.standing.toLong())
                statement.bindLong(3, entity.groupId.toLong())
                statement.bindLong(4, entity.teamId.toLong())
            }
        }
        // The insert half has no conflict clause, so a clash raises an error. EntityUpsertAdapter
        // catches a unique-constraint failure and falls back to the UPDATE keyed by team_id, which
        // replaces standing and group_id.
        this.__upsertAdapterOfMostPopularPrediction = EntityUpsertAdapter<MostPopularPrediction>(
                object : EntityInsertAdapter<MostPopularPrediction>() {
                    protected override fun createQuery(): String =
                            "INSERT INTO `most_popular_predictions` (`team_id`,`standing`,`group_id`) VALUES (?,?,?)"

                    protected override fun bind(statement: SQLiteStatement,
                            entity: MostPopularPrediction) {
                        statement.bindLong(1, entity.teamId.toLong())
                        statement.bindLong(2, entity.standing.toLong())
                        statement.bindLong(3, entity.groupId.toLong())
                    }
                }, object : EntityDeleteOrUpdateAdapter<MostPopularPrediction>() {
            protected override fun createQuery(): String =
                    "UPDATE `most_popular_predictions` SET `team_id` = ?,`standing` = ?,`group_id` = ? WHERE `team_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: MostPopularPrediction) {
                statement.bindLong(1, entity.teamId.toLong())
                statement.bindLong(2, entity.standing.toLong())
                statement.bindLong(3, entity.groupId.toLong())
                statement.bindLong(4, entity.teamId.toLong())
            }
        }
                )
    }

    /**
     * Emits the predictions of one group in ascending standing order. Each one is wrapped with its
     * Team, or with null when no teams row has that id.
     */
    public override fun getMPP(groupId: Int): Flow<List<MPPWithTeam>> {
        val _sql: String =
                "SELECT * FROM most_popular_predictions WHERE group_id = ? ORDER BY `standing` ASC"
        // teams is listed with most_popular_predictions so that a change to team data also makes
        // the Flow emit again.
        return createFlow(__db, true, arrayOf("teams", "most_popular_predictions"), { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, groupId.toLong())
                val _columnIndexOfTeamId: Int =
                        getColumnIndexOrThrow(_stmt, "team_id")
                val _columnIndexOfStanding: Int =
                        getColumnIndexOrThrow(_stmt, "standing")
                val _columnIndexOfGroupId: Int =
                        getColumnIndexOrThrow(_stmt, "group_id")
                // The first pass only gathers keys, each set to null. A team_id that appears in
                // several rows becomes a single key, so it is fetched only once.
                val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
                while (_stmt.step()) {
                    val _key: Long = _stmt.getLong(_columnIndexOfTeamId)
                    _collectionTeam.put(_key, null)
                }
                // reset rewinds the statement and keeps the bound groupId, so the second loop
                // reads the same rows again.
                _stmt.reset()
                // This lookup has to run between the two passes so that the map already holds Team
                // values when the rows are built.
                __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(_connection,
                        _collectionTeam)
                val _result: MutableList<MPPWithTeam> = ArrayList<MPPWithTeam>()
                while (_stmt.step()) {
                    val _item: MPPWithTeam
                    val _tmpMostPopularPredictionAscomUefaCalmetraBracketCoreModelMostPopularPrediction:
                            MostPopularPrediction
                    val _tmpTeamId: Int
                    // toInt keeps only the low 32 bits, so a stored value outside the Int range
                    // would come back changed.
                    _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
                    val _tmpStanding: Int
                    _tmpStanding = _stmt.getLong(_columnIndexOfStanding).toInt()
                    _tmpMostPopularPredictionAscomUefaCalmetraBracketCoreModelMostPopularPrediction =
                            MostPopularPrediction(_tmpTeamId, _tmpStanding)
                    // group_id is set after construction because the constructor used here takes
                    // only teamId and standing.
                    _tmpMostPopularPredictionAscomUefaCalmetraBracketCoreModelMostPopularPrediction.groupId = _stmt.getLong(_columnIndexOfGroupId).toInt()
                    val `_tmp_team_`: Team?
                    val _key_1: Long = _stmt.getLong(_columnIndexOfTeamId)
                    // A key with no matching teams row is still null here, so the item is built
                    // with a null team.
                    `_tmp_team_` = _collectionTeam.get(_key_1)
                    _item =
                            MPPWithTeam(_tmpMostPopularPredictionAscomUefaCalmetraBracketCoreModelMostPopularPrediction,
                            `_tmp_team_`)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * Returns one row id per element, in the same order as predictions, all in one transaction.
     */
    public override suspend fun insert(predictions: List<MostPopularPrediction>): List<Long> =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __insertAdapterOfMostPopularPrediction.insertAndReturnIdsList(_connection, predictions)
    })

    public override suspend fun upsert(prediction: MostPopularPrediction): Unit =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __upsertAdapterOfMostPopularPrediction.upsert(_connection, prediction)
    })

    public override suspend fun insert(prediction: MostPopularPrediction): Long =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __insertAdapterOfMostPopularPrediction.insertAndReturnId(_connection, prediction)
    })

    /**
     * handle matches on team_id, so an entity with no row under that id changes nothing and raises
     * no error.
     */
    public override suspend fun update(prediction: MostPopularPrediction): Unit =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __updateAdapterOfMostPopularPrediction.handle(_connection, prediction)
    })

    public override suspend fun upsert(predictions: List<MostPopularPrediction>): Unit =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __upsertAdapterOfMostPopularPrediction.upsert(_connection, predictions)
    })

    public override suspend fun delete(prediction: MostPopularPrediction): Unit =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __deleteAdapterOfMostPopularPrediction.handle(_connection, prediction)
    })

    /**
     * Each element is updated by team_id inside a single transaction, so if one update aborts, the
     * exception undoes the earlier ones too.
     */
    public override suspend fun update(predictions: List<MostPopularPrediction>): Unit =
            performSuspending(__db, false, true, { _connection: SQLiteConnection ->
        __updateAdapterOfMostPopularPrediction.handleMultiple(_connection, predictions)
    })

    /**
     * Fills the values of map in place. Its keys are team ids; a key whose team is not found keeps
     * its null value.
     */
    private fun __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(connection:
            SQLiteConnection, map: LongSparseArray<Team?>) {
        if (map.isEmpty()) {
            return
        }
        // Larger maps are split by recursiveFetchLongSparseArray into chunks of up to 999 keys,
        // each handled by a recursive call. For example, 2500 keys run as 999, 999 and 502.
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false) { _tmpMap: LongSparseArray<Team?> ->
                __fetchRelationshipteamsAscomUefaCalmetraBracketCoreModelTeam(connection, _tmpMap)
                Unit
            }
            return
        }
        // One placeholder is added per key, so three keys give "... WHERE `id` IN (?,?,?)".
        val _stringBuilder: StringBuilder = StringBuilder()
        val _inputSize: Int = map.size()
        _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
        val _inputStringCount: Int = _inputSize
        appendPlaceholders(_stringBuilder, _inputStringCount)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        var _argIndex: Int = 1
        val _mapSize: Int = map.size()
        // Arguments are bound in keyAt order starting at index 1, which matches the placeholders
        // one for one.
        for (_i: Int in 0 until _mapSize) {
            val _item: Long = map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int =
                    getColumnIndex(_stmt, "id")
            // If the result has no id column, the method returns early and every value in map
            // stays null.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions rely on the explicit column order in the SELECT built above.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfName: Int = 1
            val _cursorIndexOfNameShort: Int = 2
            val _cursorIndexOfAbbreviation: Int = 3
            val _cursorIndexOfImagesSmall: Int = 4
            val _cursorIndexOfImagesMedium: Int = 5
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
                // Rows whose id is not a key are skipped, so the map never gains keys the caller
                // did not ask for.
                if (map.containsKey(_tmpKey)) {
                    val _item_1: Team
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpNameShort: String
                    _tmpNameShort = _stmt.getText(_cursorIndexOfNameShort)
                    val _tmpAbbreviation: String
                    _tmpAbbreviation = _stmt.getText(_cursorIndexOfAbbreviation)
                    val _tmpImagesSmall: String
                    _tmpImagesSmall = _stmt.getText(_cursorIndexOfImagesSmall)
                    val _tmpImagesMedium: String
                    _tmpImagesMedium = _stmt.getText(_cursorIndexOfImagesMedium)
                    // The two image columns are combined into the nested Images value that Team
                    // takes.
                    val _tmpImages: Images = Images(_tmpImagesSmall, _tmpImagesMedium)
                    _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
                    // Replaces the null placeholder with the loaded Team, which the second pass in
                    // getMPP then reads.
                    map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns an empty list because this DAO uses no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
