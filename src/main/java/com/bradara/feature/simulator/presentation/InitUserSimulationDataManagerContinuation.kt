// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [initUserSimulationDataManager][SimulatorScreenViewModel.initUserSimulationDataManager]. */
internal class InitUserSimulationDataManagerContinuation : ContinuationImpl {
    var viewModel: SimulatorScreenViewModel? = null
    /**
     * simulations and matches, like viewModel, are read and written only by
     * initUserSimulationDataManager while it is suspended.
     */
    var simulations: LinkedHashMap<*, *>? = null
    var matches: List<*>? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    /**
     * Runs when the awaited call completes: the outcome is kept in result, and the function is
     * re-entered with this object as its continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SimulatorScreenViewModel.initUserSimulationDataManager(
            null, null, this
        )
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
