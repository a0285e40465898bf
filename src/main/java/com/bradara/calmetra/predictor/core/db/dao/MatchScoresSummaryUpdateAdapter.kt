/*
 * Binds a summary to an UPDATE OR ABORT that rewrites all six columns of the row chosen by
 * match_id, and the DAO's update methods run it.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary

class MatchScoresSummaryUpdateAdapter : EntityDeleteOrUpdateAdapter<MatchScoresSummary>() {
    override fun createQuery(): String {
        // With OR ABORT, a constraint failure undoes only this statement and raises an error.
        return "UPDATE OR ABORT `match_scores_summary` SET `match_id` = ?,`joker` = ?,`points` = ?,`points_with_joker` = ?,`is_final` = ?,`joker_multiplier` = ? WHERE `match_id` = ?"

    }

    override fun bind(statement: SQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        // Booleans are bound as 1 or 0, and a null multiplier is bound as NULL in slot 6.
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
        // Slot 7 is the WHERE key, and binding matchId both here and in slot 1 keeps the key
        // unchanged: matchId 12 sets match_id = 12 where match_id = 12.
        statement.bindLong(7, entity.matchId.toLong())
    }
}
