/*
 * Maps Season objects to and from a single-table SQLite store through Room, flattening the nested
 * EnabledModules and PhasesEnabled values into plain boolean columns and storing the stage enum as
 * its name. Four statement adapters are built once in init and shared by every write method: an
 * insert that skips conflicting rows, a delete by id, an update by id, and an upsert that pairs a
 * plain insert with an update. Each write runs inside a Room transaction on the shared database.
 * Reads go through one Flow that re-runs its query whenever the season table changes and rebuilds
 * a Season from the first row, or emits null when the table is empty. The private enum helpers
 * hold the only text form of Season.Stage used in the stage column, so writes and reads must stay
 * in step with them.
 */
package com.bradara.calmetra.bracket.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.bradara.calmetra.bracket.core.model.EnabledModules
import com.bradara.calmetra.bracket.core.model.PhasesEnabled
import com.bradara.calmetra.bracket.core.model.Season

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Concrete SeasonDao backed by the given RoomDatabase; the adapters hold no per-call state, so one
 * instance can serve concurrent callers.
 */
@Suppress("ktlint", "KotlinRedundantDiagnosticSuppress")
public class SeasonDao_Impl(
    __db: RoomDatabase,
) : SeasonDao() {
    /**
     * Shared by every write, which runs in a transaction on it, and by getSeason, whose Flow
     * watches it for changes to the season table.
     */
    private val db: RoomDatabase

    /**
     * Runs INSERT OR IGNORE, so a Season whose id already exists leaves the stored row untouched
     * instead of failing.
     */
    private val insertAdapterOfSeason: EntityInsertAdapter<Season>

    /**
     * Binds only the id, so a delete removes whatever row has that id, no matter what the other
     * fields hold.
     */
    private val deleteAdapterOfSeason: EntityDeleteOrUpdateAdapter<Season>

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private val updateAdapterOfSeason: EntityDeleteOrUpdateAdapter<Season>

    /**
     * Combines a plain insert with an update so an existing id is overwritten rather than skipped.
     */
    private val upsertAdapterOfSeason: EntityUpsertAdapter<Season>

    /**
     * Adapters are created once here and reused by every call; each holds its SQL text and a bind
     * function for one Season.
     */
    init {
        this.db = __db
        this.insertAdapterOfSeason =
            object : EntityInsertAdapter<Season>() {
                // The seventeen columns are listed in the same order as the seventeen
                // placeholders, and bind below must fill positions 1 to 17 in that same order.
                protected override fun createQuery(): String = "INSERT OR IGNORE INTO `season` (`id`,`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`enabled_modules_country_leagues`,`enabled_modules_private_leagues`,`enabled_modules_team_leagues`,`enabled_modules_leaderboard`,`enabled_modules_prizes_landing`,`enabled_modules_rules_landing`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: Season,
                ) {
                    // id and totalPicks are Int on Season and widen to Long for binding; position
                    // 1 is the primary key used by every other statement.
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindLong(2, entity.totalPicks.toLong())
                    // A null stage becomes SQL NULL; any other value is stored as its name text,
                    // such as "POST_TOURNAMENT".
                    val _tmpStage: Season.Stage? = entity.stage
                    if (_tmpStage == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, __Season_Stage_enumToString(_tmpStage))
                    }
                    // startAt is stored as text exactly as held on the entity; no parsing or
                    // formatting takes place here.
                    statement.bindText(4, entity.startAt)
                    // Each Boolean is stored as 1 for true and 0 for false, which getSeason reads
                    // back with a nonzero test.
                    val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
                    statement.bindLong(6, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
                    statement.bindLong(7, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
                    statement.bindLong(8, _tmp_3.toLong())
                    // The nested EnabledModules value has no column of its own; its six flags fill
                    // positions 9 to 14.
                    val _tmpEnabledModules: EnabledModules = entity.enabledModules
                    val _tmp_4: Int = if (_tmpEnabledModules.countryLeagues) 1 else 0
                    statement.bindLong(9, _tmp_4.toLong())
                    val _tmp_5: Int = if (_tmpEnabledModules.privateLeagues) 1 else 0
                    statement.bindLong(10, _tmp_5.toLong())
                    val _tmp_6: Int = if (_tmpEnabledModules.teamLeagues) 1 else 0
                    statement.bindLong(11, _tmp_6.toLong())
                    val _tmp_7: Int = if (_tmpEnabledModules.leaderboard) 1 else 0
                    statement.bindLong(12, _tmp_7.toLong())
                    val _tmp_8: Int = if (_tmpEnabledModules.prizesLanding) 1 else 0
                    statement.bindLong(13, _tmp_8.toLong())
                    val _tmp_9: Int = if (_tmpEnabledModules.rulesLanding) 1 else 0
                    statement.bindLong(14, _tmp_9.toLong())
                    // PhasesEnabled fills positions 15 to 17; its additionalQualifiers flag goes
                    // into the phases_enabled_third_places column, and getSeason reads that same
                    // column back into additionalQualifiers.
                    val _tmpPhasesEnabled: PhasesEnabled = entity.phasesEnabled
                    val _tmp_10: Int = if (_tmpPhasesEnabled.group) 1 else 0
                    statement.bindLong(15, _tmp_10.toLong())
                    val _tmp_11: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
                    statement.bindLong(16, _tmp_11.toLong())
                    val _tmp_12: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
                    statement.bindLong(17, _tmp_12.toLong())
                }
            }
        this.deleteAdapterOfSeason =
            object : EntityDeleteOrUpdateAdapter<Season>() {
                // Only the id is matched; if no row has that id, nothing is deleted and no error
                // is raised.
                protected override fun createQuery(): String = "DELETE FROM `season` WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: Season,
                ) {
                    statement.bindLong(1, entity.id.toLong())
                }
            }
        this.updateAdapterOfSeason =
            object : EntityDeleteOrUpdateAdapter<Season>() {
                // Eighteen placeholders: 1 to 17 are the new column values and 18 is the id in the
                // WHERE clause; OR ABORT rolls back the statement on a constraint failure.
                protected override fun createQuery(): String = "UPDATE OR ABORT `season` SET `id` = ?,`total_picks` = ?,`stage` = ?,`start_at` = ?,`bracket_edit_enabled` = ?,`predict_after_start_enabled` = ?,`predict_by_phases_enabled` = ?,`bonus_points_enabled` = ?,`enabled_modules_country_leagues` = ?,`enabled_modules_private_leagues` = ?,`enabled_modules_team_leagues` = ?,`enabled_modules_leaderboard` = ?,`enabled_modules_prizes_landing` = ?,`enabled_modules_rules_landing` = ?,`phases_enabled_group` = ?,`phases_enabled_third_places` = ?,`phases_enabled_knockout` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: Season,
                ) {
                    // Positions 1 to 17 are bound exactly as in the insert adapter, so any change
                    // to the column list must be made in all four adapters.
                    statement.bindLong(1, entity.id.toLong())
                    statement.bindLong(2, entity.totalPicks.toLong())
                    val _tmpStage: Season.Stage? = entity.stage
                    if (_tmpStage == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, __Season_Stage_enumToString(_tmpStage))
                    }
                    statement.bindText(4, entity.startAt)
                    val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
                    statement.bindLong(6, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
                    statement.bindLong(7, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
                    statement.bindLong(8, _tmp_3.toLong())
                    val _tmpEnabledModules: EnabledModules = entity.enabledModules
                    val _tmp_4: Int = if (_tmpEnabledModules.countryLeagues) 1 else 0
                    statement.bindLong(9, _tmp_4.toLong())
                    val _tmp_5: Int = if (_tmpEnabledModules.privateLeagues) 1 else 0
                    statement.bindLong(10, _tmp_5.toLong())
                    val _tmp_6: Int = if (_tmpEnabledModules.teamLeagues) 1 else 0
                    statement.bindLong(11, _tmp_6.toLong())
                    val _tmp_7: Int = if (_tmpEnabledModules.leaderboard) 1 else 0
                    statement.bindLong(12, _tmp_7.toLong())
                    val _tmp_8: Int = if (_tmpEnabledModules.prizesLanding) 1 else 0
                    statement.bindLong(13, _tmp_8.toLong())
                    val _tmp_9: Int = if (_tmpEnabledModules.rulesLanding) 1 else 0
                    statement.bindLong(14, _tmp_9.toLong())
                    val _tmpPhasesEnabled: PhasesEnabled = entity.phasesEnabled
                    val _tmp_10: Int = if (_tmpPhasesEnabled.group) 1 else 0
                    statement.bindLong(15, _tmp_10.toLong())
                    val _tmp_11: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
                    statement.bindLong(16, _tmp_11.toLong())
                    val _tmp_12: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
                    statement.bindLong(17, _tmp_12.toLong())
                    // The WHERE id uses the entity's own id, and the SET also writes id from the
                    // same value, so an update can never move a row to another key.
                    statement.bindLong(18, entity.id.toLong())
                }
            }
        // Room's upsert runs the insert first and, when it fails on a unique or primary-key
        // conflict, runs the update for that entity instead.
        this.upsertAdapterOfSeason =
            EntityUpsertAdapter(
                object : EntityInsertAdapter<Season>() {
                    // Plain INSERT with no OR IGNORE, so a duplicate id raises the conflict the
                    // upsert adapter relies on to switch to its update.
                    protected override fun createQuery(): String = "INSERT INTO `season` (`id`,`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`enabled_modules_country_leagues`,`enabled_modules_private_leagues`,`enabled_modules_team_leagues`,`enabled_modules_leaderboard`,`enabled_modules_prizes_landing`,`enabled_modules_rules_landing`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: Season,
                    ) {
                        statement.bindLong(1, entity.id.toLong())
                        statement.bindLong(2, entity.totalPicks.toLong())
                        val _tmpStage: Season.Stage? = entity.stage
                        if (_tmpStage == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, __Season_Stage_enumToString(_tmpStage))
                        }
                        statement.bindText(4, entity.startAt)
                        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
                        statement.bindLong(5, _tmp.toLong())
                        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
                        statement.bindLong(6, _tmp_1.toLong())
                        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
                        statement.bindLong(7, _tmp_2.toLong())
                        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
                        statement.bindLong(8, _tmp_3.toLong())
                        val _tmpEnabledModules: EnabledModules = entity.enabledModules
                        val _tmp_4: Int = if (_tmpEnabledModules.countryLeagues) 1 else 0
                        statement.bindLong(9, _tmp_4.toLong())
                        val _tmp_5: Int = if (_tmpEnabledModules.privateLeagues) 1 else 0
                        statement.bindLong(10, _tmp_5.toLong())
                        val _tmp_6: Int = if (_tmpEnabledModules.teamLeagues) 1 else 0
                        statement.bindLong(11, _tmp_6.toLong())
                        val _tmp_7: Int = if (_tmpEnabledModules.leaderboard) 1 else 0
                        statement.bindLong(12, _tmp_7.toLong())
                        val _tmp_8: Int = if (_tmpEnabledModules.prizesLanding) 1 else 0
                        statement.bindLong(13, _tmp_8.toLong())
                        val _tmp_9: Int = if (_tmpEnabledModules.rulesLanding) 1 else 0
                        statement.bindLong(14, _tmp_9.toLong())
                        val _tmpPhasesEnabled: PhasesEnabled = entity.phasesEnabled
                        val _tmp_10: Int = if (_tmpPhasesEnabled.group) 1 else 0
                        statement.bindLong(15, _tmp_10.toLong())
                        val _tmp_11: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
                        statement.bindLong(16, _tmp_11.toLong())
                        val _tmp_12: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
                        statement.bindLong(17, _tmp_12.toLong())
                    }
                },
                updateAdapter =
                    object : EntityDeleteOrUpdateAdapter<Season>() {
                        // Fallback statement for an upsert whose insert hit an existing id; it
                        // matches that row by id and overwrites all seventeen columns.
                        protected override fun createQuery(): String = "UPDATE `season` SET `id` = ?,`total_picks` = ?,`stage` = ?,`start_at` = ?,`bracket_edit_enabled` = ?,`predict_after_start_enabled` = ?,`predict_by_phases_enabled` = ?,`bonus_points_enabled` = ?,`enabled_modules_country_leagues` = ?,`enabled_modules_private_leagues` = ?,`enabled_modules_team_leagues` = ?,`enabled_modules_leaderboard` = ?,`enabled_modules_prizes_landing` = ?,`enabled_modules_rules_landing` = ?,`phases_enabled_group` = ?,`phases_enabled_third_places` = ?,`phases_enabled_knockout` = ? WHERE `id` = ?"

                        protected override fun bind(
                            statement: SQLiteStatement,
                            entity: Season,
                        ) {
                            // Same seventeen positions as the other adapters, followed by the id
                            // for the WHERE clause at position 18.
                            statement.bindLong(1, entity.id.toLong())
                            statement.bindLong(2, entity.totalPicks.toLong())
                            val _tmpStage: Season.Stage? = entity.stage
                            if (_tmpStage == null) {
                                statement.bindNull(3)
                            } else {
                                statement.bindText(3, __Season_Stage_enumToString(_tmpStage))
                            }
                            statement.bindText(4, entity.startAt)
                            val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
                            statement.bindLong(5, _tmp.toLong())
                            val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
                            statement.bindLong(6, _tmp_1.toLong())
                            val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
                            statement.bindLong(7, _tmp_2.toLong())
                            val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
                            statement.bindLong(8, _tmp_3.toLong())
                            val _tmpEnabledModules: EnabledModules = entity.enabledModules
                            val _tmp_4: Int = if (_tmpEnabledModules.countryLeagues) 1 else 0
                            statement.bindLong(9, _tmp_4.toLong())
                            val _tmp_5: Int = if (_tmpEnabledModules.privateLeagues) 1 else 0
                            statement.bindLong(10, _tmp_5.toLong())
                            val _tmp_6: Int = if (_tmpEnabledModules.teamLeagues) 1 else 0
                            statement.bindLong(11, _tmp_6.toLong())
                            val _tmp_7: Int = if (_tmpEnabledModules.leaderboard) 1 else 0
                            statement.bindLong(12, _tmp_7.toLong())
                            val _tmp_8: Int = if (_tmpEnabledModules.prizesLanding) 1 else 0
                            statement.bindLong(13, _tmp_8.toLong())
                            val _tmp_9: Int = if (_tmpEnabledModules.rulesLanding) 1 else 0
                            statement.bindLong(14, _tmp_9.toLong())
                            val _tmpPhasesEnabled: PhasesEnabled = entity.phasesEnabled
                            val _tmp_10: Int = if (_tmpPhasesEnabled.group) 1 else 0
                            statement.bindLong(15, _tmp_10.toLong())
                            val _tmp_11: Int = if (_tmpPhasesEnabled.additionalQualifiers) 1 else 0
                            statement.bindLong(16, _tmp_11.toLong())
                            val _tmp_12: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
                            statement.bindLong(17, _tmp_12.toLong())
                            // Binds the WHERE id; with id 7 the statement rewrites the row whose
                            // id is 7.
                            statement.bindLong(18, entity.id.toLong())
                        }
                    },
            )
    }

    /**
     * performSuspending with false and true asks for a writable connection inside a transaction,
     * so the insert-then-update pair commits or fails as one unit.
     */
    public override suspend fun upsert(season: Season) {
        return performSuspending(db, false, true) { _connection ->
            upsertAdapterOfSeason.upsert(_connection, season)
        }
    }

    /**
     * Returns the rowid of the new row, or -1 when INSERT OR IGNORE skipped it; inserting id 3
     * while a row with id 3 exists returns -1 and changes nothing.
     */
    public override suspend fun insert(season: Season): Long =
        performSuspending(db, false, true) { _connection ->
            insertAdapterOfSeason.insertAndReturnId(_connection, season)
        }

    /**
     * All rows go in one transaction; the result lists one id per input in the same order, with -1
     * for each skipped duplicate, so inserting ids 1, 1 into an empty table gives 1 then -1.
     */
    public override suspend fun insert(season: List<Season>): List<Long> =
        performSuspending(db, false, true) { _connection ->
            insertAdapterOfSeason.insertAndReturnIdsList(_connection, season)
        }

    /**
     * Each Season in the list is upserted in order within one transaction; when the list repeats
     * an id, the later entry's values are the ones left stored.
     */
    public override suspend fun upsert(season: List<Season>) {
        return performSuspending(db, false, true) { _connection ->
            upsertAdapterOfSeason.upsert(_connection, season)
        }
    }

    /**
     * Returns nothing; the count of deleted rows from handle is not passed on, so deleting an
     * absent id looks the same as a real delete.
     */
    public override suspend fun delete(season: Season) {
        return performSuspending(db, false, true) { _connection ->
            deleteAdapterOfSeason.handle(_connection, season)
        }
    }

    /**
     * A Season whose id is not stored updates zero rows and raises no error; use upsert when the
     * row may be missing.
     */
    public override suspend fun update(season: Season) {
        return performSuspending(db, false, true) { _connection ->
            updateAdapterOfSeason.handle(_connection, season)
        }
    }

    /**
     * Every entity is updated in one transaction, so a constraint failure on any of them rolls
     * back the whole list.
     */
    public override suspend fun update(season: List<Season>) {
        return performSuspending(db, false, true) { _connection ->
            updateAdapterOfSeason.handleMultiple(_connection, season)
        }
    }

    /**
     * Cold Flow that runs the query on collection and again after each change Room reports for the
     * season table, emitting the decoded Season or null each time.
     */
    override fun getSeason(): Flow<Season?> {
        // Reads at most one row; with no ORDER BY, when several rows exist SQLite does not
        // guarantee which of them comes back.
        val _sql: String = "SELECT * FROM season LIMIT 1"
        // The season table name tells Room which invalidations re-run the query; false means the
        // read does not open a transaction.
        return createFlow(db, false, arrayOf<String>("season")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement on both normal return and failure, such as a
            // missing column or an unknown stage text.
            try {
                // SELECT star does not fix column positions, so each index is looked up by name; a
                // column that is not in the result makes the lookup throw.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTotalPicks: Int = getColumnIndexOrThrow(_stmt, "total_picks")
                val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
                val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "start_at")
                val _columnIndexOfBracketEditEnabled: Int = getColumnIndexOrThrow(_stmt, "bracket_edit_enabled")
                val _columnIndexOfPredictAfterStartEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "predict_after_start_enabled")
                val _columnIndexOfPredictByPhasesEnabled: Int =
                    getColumnIndexOrThrow(_stmt, "predict_by_phases_enabled")
                val _columnIndexOfBonusPointsEnabled: Int = getColumnIndexOrThrow(_stmt, "bonus_points_enabled")
                val _columnIndexOfEnabledModulesCountryLeagues: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_country_leagues")
                val _columnIndexOfEnabledModulesPrivateLeagues: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_private_leagues")
                val _columnIndexOfEnabledModulesTeamLeagues: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_team_leagues")
                val _columnIndexOfEnabledModulesLeaderboard: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_leaderboard")
                val _columnIndexOfEnabledModulesPrizesLanding: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_prizes_landing")
                val _columnIndexOfEnabledModulesRulesLanding: Int =
                    getColumnIndexOrThrow(_stmt, "enabled_modules_rules_landing")
                val _columnIndexOfPhasesEnabledGroup: Int = getColumnIndexOrThrow(_stmt, "phases_enabled_group")
                // The phases_enabled_third_places column is decoded into the additionalQualifiers
                // position of PhasesEnabled, matching where the adapters write that flag.
                val _columnIndexOfPhasesEnabledAdditionalQualifiers: Int =
                    getColumnIndexOrThrow(_stmt, "phases_enabled_third_places")
                val _columnIndexOfPhasesEnabledKnockout: Int =
                    getColumnIndexOrThrow(_stmt, "phases_enabled_knockout")
                val _result: Season?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // Stored as a 64-bit integer and narrowed back to Int for Season.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTotalPicks: Int
                    _tmpTotalPicks = _stmt.getLong(_columnIndexOfTotalPicks).toInt()
                    val _tmpStage: Season.Stage?
                    if (_stmt.isNull(_columnIndexOfStage)) {
                        _tmpStage = null
                    } else {
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfStage)
                        _tmpStage = __Season_Stage_enumFromString(_tmp)
                    }
                    val _tmpStartAt: String
                    _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
                    val _tmpBracketEditEnabled: Boolean
                    // Any nonzero value reads as true, so the 1 and 0 written by the adapters map
                    // back to true and false.
                    _tmpBracketEditEnabled = _stmt.getLong(_columnIndexOfBracketEditEnabled).toInt() != 0
                    val _tmpPredictAfterStartEnabled: Boolean
                    _tmpPredictAfterStartEnabled = _stmt.getLong(_columnIndexOfPredictAfterStartEnabled).toInt() != 0
                    val _tmpPredictByPhasesEnabled: Boolean
                    _tmpPredictByPhasesEnabled = _stmt.getLong(_columnIndexOfPredictByPhasesEnabled).toInt() != 0
                    val _tmpBonusPointsEnabled: Boolean
                    _tmpBonusPointsEnabled = _stmt.getLong(_columnIndexOfBonusPointsEnabled).toInt() != 0
                    val _tmpEnabledModules: EnabledModules
                    val _tmpCountryLeagues: Boolean
                    _tmpCountryLeagues = _stmt.getLong(_columnIndexOfEnabledModulesCountryLeagues).toInt() != 0
                    val _tmpPrivateLeagues: Boolean
                    _tmpPrivateLeagues = _stmt.getLong(_columnIndexOfEnabledModulesPrivateLeagues).toInt() != 0
                    val _tmpTeamLeagues: Boolean
                    _tmpTeamLeagues = _stmt.getLong(_columnIndexOfEnabledModulesTeamLeagues).toInt() != 0
                    val _tmpLeaderboard: Boolean
                    _tmpLeaderboard = _stmt.getLong(_columnIndexOfEnabledModulesLeaderboard).toInt() != 0
                    val _tmpPrizesLanding: Boolean
                    _tmpPrizesLanding = _stmt.getLong(_columnIndexOfEnabledModulesPrizesLanding).toInt() != 0
                    val _tmpRulesLanding: Boolean
                    _tmpRulesLanding = _stmt.getLong(_columnIndexOfEnabledModulesRulesLanding).toInt() != 0
                    // Arguments are positional and must follow EnabledModules' constructor order;
                    // swapping two here would silently swap flags rather than fail.
                    _tmpEnabledModules =
                        EnabledModules(_tmpCountryLeagues,
                            _tmpPrivateLeagues,
                            _tmpTeamLeagues,
                            _tmpLeaderboard,
                            _tmpPrizesLanding,
                            _tmpRulesLanding)
                    val _tmpPhasesEnabled: PhasesEnabled
                    val _tmpGroup: Boolean
                    _tmpGroup = _stmt.getLong(_columnIndexOfPhasesEnabledGroup).toInt() != 0
                    val _tmpAdditionalQualifiers: Boolean
                    _tmpAdditionalQualifiers =
                        _stmt.getLong(_columnIndexOfPhasesEnabledAdditionalQualifiers).toInt() != 0
                    val _tmpKnockout: Boolean
                    _tmpKnockout = _stmt.getLong(_columnIndexOfPhasesEnabledKnockout).toInt() != 0
                    // Rebuilt from the three phase columns in constructor order: group, then
                    // additionalQualifiers, then knockout.
                    _tmpPhasesEnabled =
                        PhasesEnabled(_tmpGroup, _tmpAdditionalQualifiers, _tmpKnockout)
                    // Positional arguments must match Season's constructor order, the same field
                    // order the adapters bind from.
                    _result =
                        Season(_tmpId,
                            _tmpTotalPicks,
                            _tmpStage,
                            _tmpStartAt,
                            _tmpBracketEditEnabled,
                            _tmpPredictAfterStartEnabled,
                            _tmpPredictByPhasesEnabled,
                            _tmpBonusPointsEnabled,
                            _tmpEnabledModules,
                            _tmpPhasesEnabled)
                } else {
                    _result = null
                }
                // The value of this block is what the Flow emits for this run of the query.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when has no else, so adding a Stage constant stops this from compiling until its text is
     * added here and in the parser below.
     */
    private fun __Season_Stage_enumToString(_value: Season.Stage): String {
        return when (_value) {
            Season.Stage.PRE_TOURNAMENT -> {
                "PRE_TOURNAMENT"
            }

            Season.Stage.KNOCKOUT_ROUNDS_STARTED -> {
                "KNOCKOUT_ROUNDS_STARTED"
            }

            Season.Stage.POST_TOURNAMENT -> {
                "POST_TOURNAMENT"
            }
        }
    }

    /**
     * Matching is exact and case-sensitive: "POST_TOURNAMENT" parses, while "post_tournament"
     * reaches the else branch and throws.
     */
    private fun __Season_Stage_enumFromString(_value: String): Season.Stage {
        when (_value) {
            "PRE_TOURNAMENT" -> {
                return Season.Stage.PRE_TOURNAMENT
            }

            "KNOCKOUT_ROUNDS_STARTED" -> {
                return Season.Stage.KNOCKOUT_ROUNDS_STARTED
            }

            "POST_TOURNAMENT" -> {
                return Season.Stage.POST_TOURNAMENT
            }

            else -> {
                // The exception leaves getSeason's query block after the finally closes the
                // statement, so it reaches the Flow's collector as an error.
                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        }
    }

    /**
     * Lists converter classes Room must supply to this DAO; the enum and nested values are
     * converted inside this class instead.
     */
    public companion object {
        /**
         * Empty, so no converter instances have to be registered with the database for this DAO.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
