/*
 * Saves the show id, competition label, competition and name that loadAudioShowCard still needs
 * after it suspends.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [HomeFeedCardsUiService.loadAudioShowCard]. */
internal class AudioShowCardContinuation(
    private val owner: HomeFeedCardsUiService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var showId: String? = null
    var competitionLabel: CompetitionLabelUiModel? = null
    var competition: Competition? = null
    var name: String? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Resuming stores the delivered value, sets the top bit of label and calls loadAudioShowCard
     * again, with null for its three ordinary arguments and itself as the continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result; label = label or Int.MIN_VALUE; return owner.loadAudioShowCard(null, null, null, this)
    }
}
