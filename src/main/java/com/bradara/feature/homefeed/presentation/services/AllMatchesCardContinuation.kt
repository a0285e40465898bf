/*
 * Holds the locals of loadAllMatchesCard across its suspensions: the competition, the match list
 * being built, a loop index and a flag for further items. On resume, invokeSuspend saves the
 * delivered result, sets the sign bit of label and calls loadAllMatchesCard again with this object
 * as its continuation.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [HomeFeedCardsUiService.loadAllMatchesCard]. */
internal class AllMatchesCardContinuation(
    private val owner: HomeFeedCardsUiService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var competition: Competition? = null
    var matches: ArrayList<MatchUnitUiModel>? = null
    var index: Int = 0
    var hasMore: Boolean = false

    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result; label = label or Int.MIN_VALUE; return owner.loadAllMatchesCard(null, null, null, null, null, this)
    }
}
