/*
 * Binds a MatchScoresSummary to an INSERT OR IGNORE over all six columns, and the DAO's insert
 * methods run it for each entity.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary

class MatchScoresSummaryInsertAdapter : EntityInsertAdapter<MatchScoresSummary>() {
    override fun createQuery(): String {
        // With OR IGNORE, a row that breaks a uniqueness or key constraint is skipped silently and
        // the stored row stays as it was.
        return "INSERT OR IGNORE INTO `match_scores_summary` (`match_id`,`joker`,`points`,`points_with_joker`,`is_final`,`joker_multiplier`) VALUES (?,?,?,?,?,?)"

    }

    override fun bind(statement: SQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        // Booleans are bound as 1 or 0 because they are stored as integers.
        val tmp = if (entity.joker) 1 else 0
        statement.bindLong(2, tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val tmp_1 = if (entity.isFinal) 1 else 0
        statement.bindLong(5, tmp_1.toLong())
        // A null boosterMultiplier is bound as SQL NULL in joker_multiplier, so a read can tell it
        // apart from 0.
        val tmpBoosterMultiplier = entity.boosterMultiplier
        if (tmpBoosterMultiplier == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, tmpBoosterMultiplier.toLong())
        }
    }
}
