// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.api.competition.models.CompetitionStructure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [initSimulatorBracket][SimulatorScreenViewModel.initSimulatorBracket]. */
internal class InitSimulatorBracketContinuation : ContinuationImpl {
    /**
     * These fields hold the values of initSimulatorBracket between suspensions; only that function
     * uses them.
     */
    var viewModel: SimulatorScreenViewModel? = null
    var matches: List<*>? = null
    var teams: List<*>? = null
    var matchdayId: String? = null
    var structure: CompetitionStructure? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters initSimulatorBracket with this object, whose label decides where it continues
        // (step 3 with the sign bit set is -2147483645); its return value, possibly
        // COROUTINE_SUSPENDED, goes back to whoever resumed this.
        return SimulatorScreenViewModel.initSimulatorBracket(
            null, null, null, this
        )
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
