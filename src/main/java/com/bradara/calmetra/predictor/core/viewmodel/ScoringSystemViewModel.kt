/*
 * Downloads a fixture's scoring rules and stores them in one Room transaction, tagged as standard,
 * other or bonus, then prunes stored rules and sub-rules the response no longer contains.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.room.withTransaction
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.Rule

class ScoringSystemViewModel : ViewModel() {

    private suspend fun saveRules(db: DB, matchId: Int?, group: Rule.Group, list: List<Rule>?) = list?.map { server ->
        val internalId = "${server.id}-${matchId ?: 0}"
        server.copy(
            group = group,
        ).also {
            it.matchId = matchId ?: 0
            it.internalId = internalId
            db.rules().upsert(it)
            // Each sub-rule is pointed at the parent's internal id before it is upserted.
            server.subRules?.map { sub ->
                sub.ruleId = internalId
                db.subRules().upsert(sub)
            }
        }
    }?.map {
        // Yields the saved server ids; a null group list yields an empty list.
        it.id
    } ?: emptyList()

    suspend fun request(db: DB, api: API, fixtureId: Int?) {
        api.rules(fixtureId).takeIf {
            it is Resource.Success
        }?.let {
            val data = (it as Resource.Success).data
            db.withTransaction {
                val list = arrayListOf<Int>()
                list.addAll(saveRules(db, fixtureId, Rule.Group.STANDARD, data?.general))
                list.addAll(saveRules(db, fixtureId, Rule.Group.OTHER, data?.other))
                list.addAll(saveRules(db, fixtureId, Rule.Group.BONUS, data?.bonus))
                // Drop stored rules and sub-rules that are not among the saved ids
                db.rules().clearOther(list)
                // Sub-rule keys are rebuilt as internal ids with the same 0 fallback.
                db.subRules().clearOther(list.map { "$it-${fixtureId ?: 0}" })
            }
        }
    }
}
