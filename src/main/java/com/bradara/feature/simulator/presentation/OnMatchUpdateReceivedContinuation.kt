// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [onMatchUpdateReceived][SimulatorScreenViewModel.onMatchUpdateReceived]. */
internal class OnMatchUpdateReceivedContinuation : ContinuationImpl {
    var viewModel: SimulatorScreenViewModel? = null
    /**
     * stage and viewModel keep onMatchUpdateReceived's values across a suspension.
     */
    var stage = 0
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume so the saved label is used.
        label = label or Int.MIN_VALUE
        return SimulatorScreenViewModel.onMatchUpdateReceived(null, null, this)
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
