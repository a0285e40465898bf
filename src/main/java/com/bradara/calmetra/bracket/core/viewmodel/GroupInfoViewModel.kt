/*
 * Downloads one group's info and saves it across several database tables. The prediction and
 * ranking lists in the response are tagged with the requested group id before they are upserted.
 * The two ranking lists also get a type, so both can share one table and still be told apart.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.lifecycle.ViewModel

import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.model.GroupInfoItem

class GroupInfoViewModel : ViewModel() {
    suspend fun request(db: DB, api: API, groupId: Int) {
        val resource = api.groupInfo(groupId)
        // Any non-success result returns before any write, so earlier stored data stays as it was.
        if (resource !is Resource.Success) {
            return
        }

        resource.data?.let { db.groupInfo().upsert(it) }
        resource.data?.mostPopularPrediction?.let { remote ->
            db.mostPopularPrediction().upsert(
                remote.map { it.apply { this.groupId = groupId } }
            )
        }
        resource.data?.overallTeamsRanking?.let { remote ->
            db.groupInfoItems().upsert(
                remote.map {
                    // apply changes each item in place and returns it, so the tagged objects are
                    // the ones that get saved.
                    it.apply {
                        this.groupId = groupId
                        type = GroupInfoItem.Type.OVERALL_RANKING
                    }
                }
            )
        }
        resource.data?.actualOutcome?.let { remote ->
            db.groupInfoItems().upsert(
                remote.map {
                    it.apply {
                        this.groupId = groupId
                        type = GroupInfoItem.Type.ACTUAL_OUTCOME
                    }
                }
            )
        }
    }
}
