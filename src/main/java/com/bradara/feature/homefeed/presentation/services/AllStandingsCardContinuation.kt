/*
 * Keeps the competition and its label that loadAllStandingsCard still needs after it suspends. On
 * resume, invokeSuspend stores the delivered result, ORs Int.MIN_VALUE into label and re-enters
 * loadAllStandingsCard, with null for both ordinary arguments and this object as the continuation.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [HomeFeedCardsUiService.loadAllStandingsCard]. */
internal class AllStandingsCardContinuation(
    private val owner: HomeFeedCardsUiService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var competition: Competition? = null
    var competitionLabel: CompetitionLabelUiModel? = null

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result; label = label or Int.MIN_VALUE; return owner.loadAllStandingsCard(null, null, this)
    }
}
