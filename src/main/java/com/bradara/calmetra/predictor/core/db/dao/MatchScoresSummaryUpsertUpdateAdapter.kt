/*
 * Second step of an upsert. It runs after the insert fails on an existing match_id and overwrites
 * every column of that row. It has no conflict clause, so the default ABORT behaviour applies.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary

class MatchScoresSummaryUpsertUpdateAdapter : EntityDeleteOrUpdateAdapter<MatchScoresSummary>() {
    override fun createQuery(): String {
        return "UPDATE `match_scores_summary` SET `match_id` = ?,`joker` = ?,`points` = ?,`points_with_joker` = ?,`is_final` = ?,`joker_multiplier` = ? WHERE `match_id` = ?"

    }

    /**
     * Slots 1 to 6 follow the SET order, so booleans become 1 or 0 and a null multiplier becomes
     * NULL.
     */
    override fun bind(statement: SQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        val tmp = if (entity.joker) 1 else 0
        statement.bindLong(2, tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val tmp_1 = if (entity.isFinal) 1 else 0
        statement.bindLong(5, tmp_1.toLong())
        val tmpBoosterMultiplier = entity.boosterMultiplier
        if (tmpBoosterMultiplier == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, tmpBoosterMultiplier.toLong())
        }
        // The same matchId fills both the SET value and the WHERE key, so the update can only
        // reach the row that blocked the insert.
        statement.bindLong(7, entity.matchId.toLong())
    }
}
