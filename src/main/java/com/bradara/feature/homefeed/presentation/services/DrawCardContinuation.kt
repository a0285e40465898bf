/*
 * Keeps the competition, phase name, theme phase and title that loadDrawCard needs across its
 * suspensions.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [HomeFeedCardsUiService.loadDrawCard]. */
internal class DrawCardContinuation(
    private val owner: HomeFeedCardsUiService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var competition: Competition? = null
    var phaseName: String? = null
    var phase: ThemeCompetitionPhase? = null
    var title: String? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * On resume, it saves the result, sets the sign bit of label and re-enters loadDrawCard, with
     * four nulls and itself as the continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result; label = label or Int.MIN_VALUE; return owner.loadDrawCard(null, null, null, null, this)
    }
}
