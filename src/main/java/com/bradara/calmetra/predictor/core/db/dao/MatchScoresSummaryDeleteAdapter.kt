/*
 * Supplies the delete statement for summaries. Only the entity's matchId is bound, as the single
 * key of the WHERE clause, so the row with that match_id is removed whatever the other fields
 * hold.
 */
package com.bradara.calmetra.predictor.core.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary

class MatchScoresSummaryDeleteAdapter : EntityDeleteOrUpdateAdapter<MatchScoresSummary>() {
    override fun createQuery(): String {
        return "DELETE FROM `match_scores_summary` WHERE `match_id` = ?"

    }

    override fun bind(statement: SQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
    }
}
