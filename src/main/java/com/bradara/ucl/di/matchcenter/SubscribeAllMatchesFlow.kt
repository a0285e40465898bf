/*
 * Maps every match update from a source flow to a UI card, using the language service and the
 * mapper's default card type. Values are handled one at a time, in order.
 */
package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeAllMatchesFlow(
    private val source: Flow<Any?>,
    private val mapper: MatchUnitCompositionMapper,
    private val languageService: ECLanguageService
) : Flow<MatchUnitUiModel> {
    override suspend fun collect(collector: FlowCollector<MatchUnitUiModel>) {
        // A value that is not a MatchWrapper, null included, makes the cast throw and ends
        // collection.
        source.collect { value ->
            val wrapper = value as MatchWrapper
            val model = mapper.buildUnit(
                wrapper,
                service = languageService
            )
            collector.emit(model)
        }
    }
}
