// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [updateMatchdayWithMatches][SimulatorScreenViewModel.updateMatchdayWithMatches]. */
internal class UpdateMatchdayWithMatchesContinuation : ContinuationImpl {
    /**
     * All fields from viewModel to selector hold the values of updateMatchdayWithMatches between
     * suspensions; this class neither reads nor writes them.
     */
    var viewModel: SimulatorScreenViewModel? = null
    var index = 0
    var simulations: LinkedHashMap<*, *>? = null
    var match: MatchUnitUiModel? = null
    var matches: ArrayList<*>? = null
    var liveScore: SimulatorPanelMatchUiModel.LiveScore? = null
    var matchdayId: String? = null
    var selector: SimulatorMatchdaySelectorUiModel? = null
    /**
     * Outcome of the last awaited call, stored by invokeSuspend for the function to unwrap.
     */
    var result: Result<Any?> = Result.success(null)
    /**
     * The step to resume at; during a resume its sign bit is also set.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters the function with this continuation; for example, if the function suspended at
        // step 2, label is now -2147483646, and the function can continue from that step.
        return SimulatorScreenViewModel.updateMatchdayWithMatches(null, null, this)
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
