/*
 * Maps every match update from a source flow to a UI card of a size the caller chooses. Each value
 * is cast to MatchWrapper, built with the language service and the chosen card type, and emitted
 * downstream in arrival order. The feature's card type is translated one-to-one into the core
 * helper's CardType.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeAllMatchesByCardTypeFlow(
    private val source: Flow<Any?>,
    private val mapper: MatchUnitCompositionMapper,
    private val languageService: ECLanguageService,
    private val cardType: IMatchPollingService.CardType
) : Flow<MatchUnitUiModel> {
    override suspend fun collect(collector: FlowCollector<MatchUnitUiModel>) {
        // A value that is not a MatchWrapper, null included, makes the cast throw and ends
        // collection with that exception.
        source.collect { value ->
            val wrapper = value as MatchWrapper
            val model = mapper.buildUnit(
                wrapper,
                service = languageService,
                cardType = when (cardType) {
                    // The when is exhaustive over the feature enum, so a new constant there will
                    // not compile until it is mapped here.
                    IMatchPollingService.CardType.M -> CardType.M
                    IMatchPollingService.CardType.S_PLUS -> CardType.S_PLUS
                    IMatchPollingService.CardType.L -> CardType.L
                }
            )
            // emit suspends until the downstream collector finishes, so a slow consumer holds back
            // reading from the source.
            collector.emit(model)
        }
    }
}
