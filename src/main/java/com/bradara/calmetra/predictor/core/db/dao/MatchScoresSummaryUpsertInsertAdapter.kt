/*
 * Plain INSERT used as the first step of an upsert. It has no OR IGNORE, unlike the insert
 * adapter, so an existing match_id raises a constraint error, and the upsert adapter catches that
 * error to switch to the update step.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary

class MatchScoresSummaryUpsertInsertAdapter : EntityInsertAdapter<MatchScoresSummary>() {
    override fun createQuery(): String {
        return "INSERT INTO `match_scores_summary` (`match_id`,`joker`,`points`,`points_with_joker`,`is_final`,`joker_multiplier`) VALUES (?,?,?,?,?,?)"

    }

    /**
     * Parameters 1 to 6 must follow the column order in createQuery. Booleans become 1 or 0, and a
     * null multiplier becomes NULL.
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
    }
}
