/*
 * Adapts match polling and the item repository to the player-detail match configuration. Both
 * subscriptions take raw updates from MatchPollingService and turn each one into a MatchItem
 * through the same mapper call with fixed arguments, so the all-matches and single-match streams
 * build items alike. Loading a player's matches goes straight to the repository.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.playerpages.ui.matches.config.IPlayerDetailMatchConfig
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class PlayerDetailMatchConfigImpl(val matchPollingService: MatchPollingService,
                                  val mapper: MatchUnitCompositionMapper,
                                  val itemRepository: ItemRepository) : IPlayerDetailMatchConfig {
    /**
     * asSharedFlow gives a read-only view of the service's update stream, so subscribers cannot
     * emit into it.
     */
    override fun subscribeAllMatches(): Flow<MatchItem> =
        matchPollingService.matchUpdates.asSharedFlow().map { mapper.buildMatchItem(it, 0, null, CardType.S_PLUS) }

    override suspend fun loadMatches(playerId: String, from: Date, to: Date, competitionIds: List<String>) =
        itemRepository.loadPlayerMatches(playerId, from, to, competitionIds)

    override fun subscribeSingleMatch(matchId: String): Flow<MatchItem> =
        matchPollingService.observeMatch(matchId).map { mapper.buildMatchItem(it, 0, null, CardType.S_PLUS) }

}
