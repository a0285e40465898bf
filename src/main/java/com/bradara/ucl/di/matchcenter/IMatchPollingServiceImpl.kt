/*
 * Turns the polling service's stream of match updates into UI card models for the bracket screens.
 * Each subscribe method wraps the shared update flow in a flow that casts every value to a match
 * wrapper and maps it through MatchUnitCompositionMapper. The variants differ only in whether the
 * language service and a card type reach the mapper. The single-match lookups read the match
 * straight from the polling service and always build the L card.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow

class IMatchPollingServiceImpl(
    private val mapper: MatchUnitCompositionMapper,
    private val pollingService: MatchPollingService,
    private val languageService: ECLanguageService
) : IMatchPollingService {
    override fun subscribeAllMatches(): Flow<MatchUnitUiModel> {
        return SubscribeAllMatchesFlow(pollingService.matchUpdates.asSharedFlow(), mapper, languageService)
    }

    /**
     * The collector passes neither the language service nor a card type, so buildUnit falls back
     * to its own defaults for both.
     */
    override fun subscribeAllMatchesNoHLS(): Flow<MatchUnitUiModel> {
        val source = pollingService.matchUpdates.asSharedFlow()
        return object : Flow<MatchUnitUiModel> {
            override suspend fun collect(collector: FlowCollector<MatchUnitUiModel>) {
                source.collect(SubscribeAllMatchesNoHlsCollector(collector, mapper))
            }
        }
    }

    override fun subscribeAllMatches(cardType: IMatchPollingService.CardType): Flow<MatchUnitUiModel> {
        return SubscribeAllMatchesByCardTypeFlow(pollingService.matchUpdates.asSharedFlow(), mapper, languageService, cardType)
    }

    /**
     * Returns null when the polling service has no match for the id; otherwise the returned
     * wrapper's position is set before mapping, so the card carries the requested position.
     */
    override fun getMatchUnitAt(matchPosition: Int, matchId: String): MatchUnitUiModel? {
        return pollingService.getMatch(matchId)?.let {
            it.position = matchPosition
            mapper.buildUnit(it, cardType = CardType.L)
        }
    }

    /**
     * Same lookup as getMatchUnitAt, but the wrapper's position is left as the service holds it.
     */
    override fun getMatchUnit(matchId: String): MatchUnitUiModel? {
        return pollingService.getMatch(matchId)?.let {
            mapper.buildUnit(it, cardType = CardType.L)
        }
    }
}
