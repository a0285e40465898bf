/*
 * Maps Rule entities to and from the SQLite table `rules` and loads each rule together with its
 * `sub_rules` rows. Each write method runs one of the adapters built in the constructor inside a
 * suspending write transaction on the shared RoomDatabase. getAll instead returns a Flow that
 * re-runs its query whenever either table changes. Reading happens in two phases: getAll first
 * collects the internal_id of every matching rule, then the private relationship fetch fills one
 * sub rule list per key, and only after that are the RuleWithData objects built. The Group enum
 * column is stored as its constant name through a pair of private converters.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.Rule
import com.bradara.calmetra.predictor.core.model.RuleWithData
import com.bradara.calmetra.predictor.core.model.SubRule
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
public class RulesDao_Impl(
    __db: RoomDatabase,
) : RulesDao() {
    /**
     * Database passed to the constructor; every query and transaction in the class runs against
     * it.
     */
    private val __db: RoomDatabase

    /**
     * OR IGNORE means a row that would break a constraint is skipped without raising. description
     * and group are the only columns bound as SQL NULL when the entity holds null.
     */
    private val __insertAdapterOfRule: EntityInsertAdapter<Rule>

    /**
     * Deletes by internal_id alone, so the other fields of the passed Rule do not affect which row
     * is removed.
     */
    private val __deleteAdapterOfRule: EntityDeleteOrUpdateAdapter<Rule>

    /**
     * Rewrites all twelve columns of the row whose internal_id equals the entity's. OR ABORT makes
     * a constraint violation fail the statement.
     */
    private val __updateAdapterOfRule: EntityDeleteOrUpdateAdapter<Rule>

    /**
     * Pairs a plain INSERT with an UPDATE keyed on internal_id. The insert is tried first, and
     * when it hits a unique constraint conflict the same entity is written by the update instead.
     */
    private val __upsertAdapterOfRule: EntityUpsertAdapter<Rule>
    init {
        this.__db = __db
        this.__insertAdapterOfRule = object : EntityInsertAdapter<Rule>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `rules` (`id`,`type`,`type_rule`,`identifier`,`points_fixed`,`points_label`,`name_front`,`description`,`sort`,`group`,`internal_id`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Rule) {
                // id is an Int widened to Long for SQLite's integer binding; getAll narrows it
                // back with toInt.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.typeRule)
                statement.bindText(4, entity.identifier)
                statement.bindLong(5, entity.pointsFixed.toLong())
                statement.bindText(6, entity.pointsLabel)
                statement.bindText(7, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDescription)
                }
                statement.bindLong(9, entity.sort.toLong())
                val _tmpGroup: Rule.Group? = entity.group
                if (_tmpGroup == null) {
                    statement.bindNull(10)
                } else {
                    // Stored as the constant's name, e.g. Rule.Group.BONUS becomes "BONUS"; getAll
                    // reverses this with __Group_stringToEnum.
                    val _tmp: String = __Group_enumToString(_tmpGroup)
                    statement.bindText(10, _tmp)
                }
                statement.bindText(11, entity.internalId)
                statement.bindLong(12, entity.matchId.toLong())
            }
        }
        this.__deleteAdapterOfRule = object : EntityDeleteOrUpdateAdapter<Rule>() {
            protected override fun createQuery(): String = "DELETE FROM `rules` WHERE `internal_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Rule) {
                statement.bindText(1, entity.internalId)
            }
        }
        this.__updateAdapterOfRule = object : EntityDeleteOrUpdateAdapter<Rule>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `rules` SET `id` = ?,`type` = ?,`type_rule` = ?,`identifier` = ?,`points_fixed` = ?,`points_label` = ?,`name_front` = ?,`description` = ?,`sort` = ?,`group` = ?,`internal_id` = ?,`match_id` = ? WHERE `internal_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Rule) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.typeRule)
                statement.bindText(4, entity.identifier)
                statement.bindLong(5, entity.pointsFixed.toLong())
                statement.bindText(6, entity.pointsLabel)
                statement.bindText(7, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDescription)
                }
                statement.bindLong(9, entity.sort.toLong())
                val _tmpGroup: Rule.Group? = entity.group
                if (_tmpGroup == null) {
                    statement.bindNull(10)
                } else {
                    val _tmp: String = __Group_enumToString(_tmpGroup)
                    statement.bindText(10, _tmp)
                }
                statement.bindText(11, entity.internalId)
                statement.bindLong(12, entity.matchId.toLong())
                // Parameter 13 fills the WHERE clause with the same internal_id bound at 11, so
                // the update can only touch the row the entity already identifies.
                statement.bindText(13, entity.internalId)
            }
        }
        // The insert half has no OR IGNORE, so a conflict surfaces as an error that the upsert
        // adapter catches in order to switch to the update half below.
        this.__upsertAdapterOfRule = EntityUpsertAdapter<Rule>(object : EntityInsertAdapter<Rule>() {
            protected override fun createQuery(): String =
                "INSERT INTO `rules` (`id`,`type`,`type_rule`,`identifier`,`points_fixed`,`points_label`,`name_front`,`description`,`sort`,`group`,`internal_id`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Rule) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.typeRule)
                statement.bindText(4, entity.identifier)
                statement.bindLong(5, entity.pointsFixed.toLong())
                statement.bindText(6, entity.pointsLabel)
                statement.bindText(7, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDescription)
                }
                statement.bindLong(9, entity.sort.toLong())
                val _tmpGroup: Rule.Group? = entity.group
                if (_tmpGroup == null) {
                    statement.bindNull(10)
                } else {
                    val _tmp: String = __Group_enumToString(_tmpGroup)
                    statement.bindText(10, _tmp)
                }
                statement.bindText(11, entity.internalId)
                statement.bindLong(12, entity.matchId.toLong())
            }
        }, object : EntityDeleteOrUpdateAdapter<Rule>() {
            // Plain UPDATE with no conflict clause, used only after the insert above conflicted.
            protected override fun createQuery(): String =
                "UPDATE `rules` SET `id` = ?,`type` = ?,`type_rule` = ?,`identifier` = ?,`points_fixed` = ?,`points_label` = ?,`name_front` = ?,`description` = ?,`sort` = ?,`group` = ?,`internal_id` = ?,`match_id` = ? WHERE `internal_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Rule) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.type)
                statement.bindText(3, entity.typeRule)
                statement.bindText(4, entity.identifier)
                statement.bindLong(5, entity.pointsFixed.toLong())
                statement.bindText(6, entity.pointsLabel)
                statement.bindText(7, entity.name)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDescription)
                }
                statement.bindLong(9, entity.sort.toLong())
                val _tmpGroup: Rule.Group? = entity.group
                if (_tmpGroup == null) {
                    statement.bindNull(10)
                } else {
                    val _tmp: String = __Group_enumToString(_tmpGroup)
                    statement.bindText(10, _tmp)
                }
                statement.bindText(11, entity.internalId)
                statement.bindLong(12, entity.matchId.toLong())
                statement.bindText(13, entity.internalId)
            }
        })
    }

    /**
     * Runs as a write transaction; the row is inserted or, on a key conflict, updated.
     */
    public override suspend fun upsert(`data`: Rule) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfRule.upsert(_connection, `data`)
        }
    }

    /**
     * The whole list is written inside one transaction, so a failure rolls back every row of the
     * batch.
     */
    public override suspend fun upsert(`data`: List<Rule>) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfRule.upsert(_connection, `data`)
        }
    }

    /**
     * Returns the new rowid, or -1 when OR IGNORE skipped the row because it conflicted.
     */
    public override suspend fun insert(`data`: Rule): Long {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRule.insertAndReturnId(_connection, `data`)
        }
    }

    /**
     * Ids come back in the order of the input list, with -1 for each ignored row.
     */
    public override suspend fun insert(`data`: List<Rule>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfRule.insertAndReturnIdsList(_connection, `data`)
        }
    }

    /**
     * A Rule whose internal_id matches no row changes nothing and raises no error.
     */
    public override suspend fun update(`data`: Rule) {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfRule.handle(_connection, `data`)
        }
    }

    /**
     * The update runs once per element, all inside a single transaction.
     */
    public override suspend fun update(`data`: List<Rule>) {
        return performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfRule.handleMultiple(_connection, `data`)
        }
    }

    /**
     * Only the internal_id of the argument is used.
     */
    public override suspend fun delete(`data`: Rule) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfRule.handle(_connection, `data`)
        }
    }

    /**
     * Emits the rules of one match ordered by sort, then id, each paired with its sub rules. A new
     * list is emitted after any change to `rules` or `sub_rules`, and the list is empty when the
     * match has no rules.
     */
    public override fun getAll(matchId: Int): Flow<List<RuleWithData>> {
        val _sql: String = "SELECT * FROM rules where match_id = ? ORDER BY `sort` ASC, `ID` ASC"
        // The body runs in a transaction, so both passes and the sub rule query see the same data.
        return createFlow(__db, true, arrayOf<String>("sub_rules", "rules")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, matchId.toLong())
                // Column positions are looked up by name, and the lookup throws if the result
                // lacks any of them.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTypeRule: Int = getColumnIndexOrThrow(_stmt, "type_rule")
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfPointsFixed: Int = getColumnIndexOrThrow(_stmt, "points_fixed")
                val _columnIndexOfPointsLabel: Int = getColumnIndexOrThrow(_stmt, "points_label")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name_front")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
                val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
                val _columnIndexOfInternalId: Int = getColumnIndexOrThrow(_stmt, "internal_id")
                val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_stmt, "match_id")
                // Keyed by internal_id; each list is filled by the relationship fetch and later
                // handed to the matching RuleWithData. Example: rules "a" and "b" give {a: [], b:
                // []}, and one sub rule with rule_id "a" turns this into {a: [that sub rule], b:
                // []}.
                val _collectionSubRules: ArrayMap<String, MutableList<SubRule>> = ArrayMap<String, MutableList<SubRule>>()
                // First pass: collect the rule keys so their sub rules can be loaded in one go
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfInternalId)
                    // Keeps the first list for a key, so rows sharing an internal_id would receive
                    // the same list object.
                    if (!_collectionSubRules.containsKey(_key)) {
                        _collectionSubRules.put(_key, mutableListOf<SubRule>())
                    }
                }
                // Rewinds the statement so the second loop re-reads the same rows from the start;
                // without it the second loop would see no rows.
                _stmt.reset()
                // Must run before the second pass, which reads the lists this call fills.
                __fetchRelationshipsubRulesAscomUefaCalmetraPredictorCoreModelSubRule(_connection, _collectionSubRules)
                val _result: MutableList<RuleWithData> = mutableListOf<RuleWithData>()
                while (_stmt.step()) {
                    val _entity: Rule
                    val _tmpId: Int
                    // Narrowed to Int, so stored values outside the Int range would wrap.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpTypeRule: String
                    _tmpTypeRule = _stmt.getText(_columnIndexOfTypeRule)
                    val _tmpIdentifier: String
                    _tmpIdentifier = _stmt.getText(_columnIndexOfIdentifier)
                    val _tmpPointsFixed: Int
                    _tmpPointsFixed = _stmt.getLong(_columnIndexOfPointsFixed).toInt()
                    val _tmpPointsLabel: String
                    _tmpPointsLabel = _stmt.getText(_columnIndexOfPointsLabel)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpSort: Int
                    _tmpSort = _stmt.getLong(_columnIndexOfSort).toInt()
                    val _tmpGroup: Rule.Group?
                    if (_stmt.isNull(_columnIndexOfGroup)) {
                        _tmpGroup = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfGroup)
                        // Throws IllegalArgumentException for any stored text other than the three
                        // known names.
                        _tmpGroup = __Group_stringToEnum(_tmp)
                    }
                    // internal_id and match_id are not constructor parameters, so they are
                    // assigned after construction.
                    _entity = Rule(_tmpId,_tmpType,_tmpTypeRule,_tmpIdentifier,_tmpPointsFixed,_tmpPointsLabel,_tmpName,_tmpDescription,_tmpSort,_tmpGroup)
                    _entity.internalId = _stmt.getText(_columnIndexOfInternalId)
                    _entity.matchId = _stmt.getLong(_columnIndexOfMatchId).toInt()
                    // getValue cannot fail here, because the first pass added every internal_id
                    // this loop reads.
                    val _tmpSubRulesCollection: MutableList<SubRule> = _collectionSubRules.getValue(_stmt.getText(_columnIndexOfInternalId))
                    _result.add(RuleWithData(_entity,_tmpSubRulesCollection))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every rule whose id is not in the list, as one write transaction, binding one id per
     * placeholder. With an empty list the clause becomes NOT IN (), which SQLite treats as true
     * for every row, so all rules are removed.
     */
    public override suspend fun clearOther(RulesId: List<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM rules WHERE id NOT IN (")
        val _inputSize: Int = RulesId.size
        // Adds one "?" per id, comma-separated, e.g. three ids give "NOT IN (?,?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Int in RulesId) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // A DELETE yields no rows, so a single step executes it.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when has no else, so adding a Group constant fails compilation here until it gets a
     * name. __Group_stringToEnum must also learn that name, or reading the value back will throw.
     */
    private fun __Group_enumToString(
        _value: Rule.Group,
    ): String = when (_value) {
        Rule.Group.STANDARD -> "STANDARD"
        Rule.Group.OTHER -> "OTHER"
        Rule.Group.BONUS -> "BONUS"
    }

    /**
     * Inverse of __Group_enumToString; matching is exact and case-sensitive.
     */
    private fun __Group_stringToEnum(_value: String): Rule.Group = when (_value) {
        "STANDARD" -> Rule.Group.STANDARD
        "OTHER" -> Rule.Group.OTHER
        "BONUS" -> Rule.Group.BONUS
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${ _value}")
    }

    /**
     * Appends to the lists in _map every sub_rules row whose rule_id equals a key, skipping rows
     * for any other rule_id. It uses the caller's connection, so it joins the caller's
     * transaction. Within a list, sub rules follow the result order of a query that has no ORDER
     * BY.
     */
    private fun __fetchRelationshipsubRulesAscomUefaCalmetraPredictorCoreModelSubRule(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<SubRule>>,
    ) {
        val _keySet: Set<String> = _map.keys
        // With no rules matched there is nothing to load, so the query is skipped.
        if (_keySet.isEmpty()) {
            return
        }
        // 999 is SQLite's default limit on bound parameters. Larger maps are not queried directly
        // but passed to `recursiveFetchArrayMap`, which calls back into this method with `_tmpMap`.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap -> __fetchRelationshipsubRulesAscomUefaCalmetraPredictorCoreModelSubRule(_connection, _tmpMap) }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name_front`,`points_label`,`rule_id` FROM `sub_rules` WHERE `rule_id` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _keySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // A result of -1 means there is no rule_id column, in which case the lists stay empty.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "rule_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions match the order of the column list in the SELECT above.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfNameFront: Int = 1
            val _columnIndexOfPointsLabel: Int = 2
            val _columnIndexOfRuleId: Int = 3
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<SubRule>? = _map.get(_tmpKey)
                // Null only for a rule_id outside the key set, which the IN clause already
                // excludes.
                if (_tmpRelation != null) {
                    val _item_1: SubRule
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfNameFront)
                    val _tmpPointsLabel: String
                    _tmpPointsLabel = _stmt.getText(_columnIndexOfPointsLabel)
                    _item_1 = SubRule(_tmpId,_tmpName,_tmpPointsLabel)
                    _item_1.ruleId = _stmt.getText(_columnIndexOfRuleId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Runs in finally, so the statement is also closed on the early return above.
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Empty because Group is converted by the private functions above rather than by
         * TypeConverter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
