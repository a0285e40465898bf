/*
 * Holds a titled ranking request that is still in flight; toResult suspends until the deferred
 * list arrives.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import kotlinx.coroutines.Deferred

data class CustomPlayerRankingsRequestWithTitle(
    val position: Int,
    val title: ComposeStringBuilder,
    val playerRankingType: CustomPlayerRankingType.FieldPosition,
    val request: Deferred<List<PlayerRanking>>,
) {
    /**
     * Awaits the request, so a failure or cancellation of that request is rethrown here; position,
     * title and type pass through unchanged.
     */
    suspend fun toResult() = CustomPlayerRankingsWithTitle(
        position = position,
        title = title,
        playerRankingType = playerRankingType,
        models = request.await()
    )
}
