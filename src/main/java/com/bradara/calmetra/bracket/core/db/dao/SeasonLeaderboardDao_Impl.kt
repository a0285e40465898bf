/*
 * Stores and reads SeasonLeaderboard rows in the season_leaderboard table through Room adapters.
 * Each adapter pairs one SQL statement with a bind step that copies an entity's fields onto the
 * statement's parameters in column order. The suspend write methods choose an adapter and run it
 * in a write transaction on the shared database. getOne runs a single-row SELECT and rebuilds the
 * entity, including its nested PredictedTooLateOn pair that is stored as two integer columns. It
 * returns a Flow that queries again whenever the table changes.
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
import com.bradara.calmetra.bracket.core.model.PredictedTooLateOn
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint")
internal class SeasonLeaderboardDao_Impl(__db: RoomDatabase) : SeasonLeaderboardDao() {
    /**
     * Database that every operation runs against; init sets it from the constructor parameter of
     * the same name.
     */
    private val __db: RoomDatabase

    /**
     * OR IGNORE means a row whose id already exists is skipped without raising a constraint error.
     */
    private val insertAdapter = object : EntityInsertAdapter<SeasonLeaderboard>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `season_leaderboard` (`id`,`position`,`points`,`correct_picks`,`bracket_updated_at`,`hash`,`too_late_groups`,`too_late_knockout`) VALUES (?,?,?,?,?,?,?,?)"

        // Binds parameters 1 to 8 in the same order as the column list in createQuery; SQLite
        // parameter indexes start at 1, not 0.
        override fun bind(
            statement: SQLiteStatement,
            entity: SeasonLeaderboard
        ) {
            statement.bindLong(1, entity.id.toLong())
            // position, points and bracket_updated_at are nullable, so each one is bound as SQL
            // NULL when absent rather than as 0.
            val position: Int? = entity.position
            if (position == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, position.toLong())
            }
            val points: Int? = entity.points
            if (points == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, points.toLong())
            }
            statement.bindLong(4, entity.correctPicks.toLong())
            val bracketUpdatedAt: Int? = entity.bracketUpdatedAt
            if (bracketUpdatedAt == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, bracketUpdatedAt.toLong())
            }
            statement.bindText(6, entity.hash)
            // The two PredictedTooLateOn flags are stored as integers, true as 1 and false as 0;
            // getOne reads any nonzero value back as true.
            statement.bindLong(7, if (entity.predictedTooLateOn.groups) 1L else 0L)
            statement.bindLong(8, if (entity.predictedTooLateOn.knockout) 1L else 0L)
        }
    }

    /**
     * Matches rows by id only, so every other field of the passed entity is ignored; an id with no
     * matching row deletes nothing.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<SeasonLeaderboard>() {
        override fun createQuery(): String =
            "DELETE FROM `season_leaderboard` WHERE `id` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: SeasonLeaderboard
        ) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    /**
     * With OR ABORT, a constraint failure, such as setting id to a value another row already
     * holds, undoes the statement and throws.
     */
    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<SeasonLeaderboard>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `season_leaderboard` SET `id` = ?,`position` = ?,`points` = ?,`correct_picks` = ?,`bracket_updated_at` = ?,`hash` = ?,`too_late_groups` = ?,`too_late_knockout` = ? WHERE `id` = ?"

        override fun bind(
            statement: SQLiteStatement,
            entity: SeasonLeaderboard
        ) {
            statement.bindLong(1, entity.id.toLong())
            val position: Int? = entity.position
            if (position == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, position.toLong())
            }
            val points: Int? = entity.points
            if (points == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, points.toLong())
            }
            statement.bindLong(4, entity.correctPicks.toLong())
            val bracketUpdatedAt: Int? = entity.bracketUpdatedAt
            if (bracketUpdatedAt == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, bracketUpdatedAt.toLong())
            }
            statement.bindText(6, entity.hash)
            statement.bindLong(7, if (entity.predictedTooLateOn.groups) 1L else 0L)
            statement.bindLong(8, if (entity.predictedTooLateOn.knockout) 1L else 0L)
            // Parameter 9 fills the WHERE clause, and parameter 1 writes the same id back to
            // itself; an entity whose id has no row changes nothing.
            statement.bindLong(9, entity.id.toLong())
        }
    }

    /**
     * Pairs a plain INSERT, which fails on an existing id instead of skipping it, with an UPDATE
     * keyed on id; the upsert tries the insert and runs the update for that entity when the insert
     * hits the unique-key conflict.
     */
    private val upsertAdapter = EntityUpsertAdapter<SeasonLeaderboard>(
        object : EntityInsertAdapter<SeasonLeaderboard>() {
            override fun createQuery(): String =
                "INSERT INTO `season_leaderboard` (`id`,`position`,`points`,`correct_picks`,`bracket_updated_at`,`hash`,`too_late_groups`,`too_late_knockout`) VALUES (?,?,?,?,?,?,?,?)"

            override fun bind(
                statement: SQLiteStatement,
                entity: SeasonLeaderboard
            ) {
                statement.bindLong(1, entity.id.toLong())
                val position: Int? = entity.position
                if (position == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, position.toLong())
                }
                val points: Int? = entity.points
                if (points == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, points.toLong())
                }
                statement.bindLong(4, entity.correctPicks.toLong())
                val bracketUpdatedAt: Int? = entity.bracketUpdatedAt
                if (bracketUpdatedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, bracketUpdatedAt.toLong())
                }
                statement.bindText(6, entity.hash)
                statement.bindLong(7, if (entity.predictedTooLateOn.groups) 1L else 0L)
                statement.bindLong(8, if (entity.predictedTooLateOn.knockout) 1L else 0L)
            }
        },
        object : EntityDeleteOrUpdateAdapter<SeasonLeaderboard>() {
            override fun createQuery(): String =
                "UPDATE `season_leaderboard` SET `id` = ?,`position` = ?,`points` = ?,`correct_picks` = ?,`bracket_updated_at` = ?,`hash` = ?,`too_late_groups` = ?,`too_late_knockout` = ? WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: SeasonLeaderboard
            ) {
                statement.bindLong(1, entity.id.toLong())
                val position: Int? = entity.position
                if (position == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, position.toLong())
                }
                val points: Int? = entity.points
                if (points == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, points.toLong())
                }
                statement.bindLong(4, entity.correctPicks.toLong())
                val bracketUpdatedAt: Int? = entity.bracketUpdatedAt
                if (bracketUpdatedAt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, bracketUpdatedAt.toLong())
                }
                statement.bindText(6, entity.hash)
                statement.bindLong(7, if (entity.predictedTooLateOn.groups) 1L else 0L)
                statement.bindLong(8, if (entity.predictedTooLateOn.knockout) 1L else 0L)
                statement.bindLong(9, entity.id.toLong())
            }
        }
    )

    init {
        this.__db = __db
    }

    /**
     * performSuspending is called with read-only false and in-transaction true, so each write
     * method runs its statements inside one write transaction.
     */
    public override suspend fun insert(item: SeasonLeaderboard): Long = performSuspending(__db, false, true) {
        insertAdapter.insertAndReturnId(it, item)
    }

    /**
     * Returns the row ids in the same order as list, and every row is written in the same
     * transaction.
     */
    public override suspend fun insert(list: List<SeasonLeaderboard>): List<Long> = performSuspending(__db, false, true) {
        insertAdapter.insertAndReturnIdsList(it, list)
    }

    public override suspend fun delete(item: SeasonLeaderboard): Unit = performSuspending(__db, false, true) {
        deleteAdapter.handle(it, item)
    }

    /**
     * Runs the update once per entity in one transaction, so an abort on any row also rolls back
     * the rows written before it.
     */
    public override suspend fun update(list: List<SeasonLeaderboard>): Unit = performSuspending(__db, false, true) {
        updateAdapter.handleMultiple(it, list)
    }

    public override suspend fun update(item: SeasonLeaderboard): Unit = performSuspending(__db, false, true) {
        updateAdapter.handle(it, item)
    }

    public override suspend fun upsert(list: List<SeasonLeaderboard>): Unit = performSuspending(__db, false, true) {
        upsertAdapter.upsert(it, list)
    }

    public override suspend fun upsert(item: SeasonLeaderboard): Unit = performSuspending(__db, false, true) {
        upsertAdapter.upsert(it, item)
    }

    /**
     * Has no WHERE clause, so it removes every row; the finally block closes the statement even
     * when step throws.
     */
    public override suspend fun clear(): Unit = performSuspending(__db, false, true) {
        val _stmt: SQLiteStatement = it.prepare("DELETE FROM season_leaderboard")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // Emits the first row of the table, or null while it is empty.
    public override fun getOne(): Flow<SeasonLeaderboard?> {
        val _sql: String = "SELECT * FROM season_leaderboard LIMIT 1"
        // Naming season_leaderboard as the observed table makes the block run again, and emit a
        // new value, after each write to that table.
        return createFlow(__db, false, arrayOf("season_leaderboard")) {
            val _stmt: SQLiteStatement = it.prepare(_sql)
            try {
                // Columns are looked up by name, so the order in which SELECT * returns them
                // doesn't matter; a missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
                val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
                val _columnIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_stmt, "correct_picks")
                val _columnIndexOfBracketUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "bracket_updated_at")
                val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
                val _columnIndexOfTooLateGroups: Int = getColumnIndexOrThrow(_stmt, "too_late_groups")
                val _columnIndexOfTooLateKnockout: Int = getColumnIndexOrThrow(_stmt, "too_late_knockout")
                val _result: SeasonLeaderboard?
                if (_stmt.step()) {
                    val _id: Int = _stmt.getLong(_columnIndexOfId).toInt()
                    val _position: Int? = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getLong(_columnIndexOfPosition).toInt()
                    val _points: Int? = if (_stmt.isNull(_columnIndexOfPoints)) null else _stmt.getLong(_columnIndexOfPoints).toInt()
                    val _correctPicks: Int = _stmt.getLong(_columnIndexOfCorrectPicks).toInt()
                    val _bracketUpdatedAt: Int? = if (_stmt.isNull(_columnIndexOfBracketUpdatedAt)) null else _stmt.getLong(_columnIndexOfBracketUpdatedAt).toInt()
                    val _hash: String = _stmt.getText(_columnIndexOfHash)
                    val _groups: Boolean = _stmt.getLong(_columnIndexOfTooLateGroups).toInt() != 0
                    val _knockout: Boolean = _stmt.getLong(_columnIndexOfTooLateKnockout).toInt() != 0
                    // Regroups the two flag columns into one PredictedTooLateOn; the constructor
                    // takes hash last, although hash is column 6.
                    val _predictedTooLateOn = PredictedTooLateOn(_groups, _knockout)
                    _result = SeasonLeaderboard(_id, _position, _points, _correctPicks, _bracketUpdatedAt, _predictedTooLateOn, _hash)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because every column maps straight to a SQLite integer or text value,
         * so no converter class is needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
