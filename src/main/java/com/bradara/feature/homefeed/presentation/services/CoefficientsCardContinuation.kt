/*
 * Carries the working state of loadCoefficientsCard across its suspensions: the content, the
 * selected key, the maps keyed by type, iterators over those maps, and integer counters such as
 * index, row, column and tab. Fields typed Map<*, *>, Iterator<*> or Any? carry no element type of
 * their own.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.common.datamodels.coefficients.CoefficientsContent
import com.bradara.feature.common.datamodels.competition.Competition
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [HomeFeedCardsUiService.loadCoefficientsCard]. */
internal class CoefficientsCardContinuation(
    private val owner: HomeFeedCardsUiService,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var competition: Competition? = null
    var content: CoefficientsContent? = null
    var selectedKey: String? = null
    var coefficientsByType: Map<*, *>? = null
    var iterator: Iterator<*>? = null
    var value: Any? = null
    var groups: Map<*, *>? = null
    var counts: Map<*, *>? = null
    var groupIterator: Iterator<*>? = null
    var selectionType: CoefficientsSelectionType? = null
    var item: Any? = null
    var totals: Map<*, *>? = null
    var index: Int = 0
    var count: Int = 0
    var size: Int = 0
    var row: Int = 0
    var column: Int = 0
    var tab: Int = 0

    var result: Any? = null
    var label: Int = 0
    /**
     * On resume, the delivered value goes into result and the sign bit of label is set.
     * loadCoefficientsCard is then re-entered with null for its first argument and this object as
     * the continuation.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result; label = label or Int.MIN_VALUE; return owner.loadCoefficientsCard(null, this)
    }
}
