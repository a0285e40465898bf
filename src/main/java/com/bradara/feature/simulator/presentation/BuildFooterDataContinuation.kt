// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [buildFooterData][SimulatorScreenViewModel.buildFooterData]. */
internal class BuildFooterDataContinuation : ContinuationImpl {
    /**
     * Only buildFooterData reads or writes this field; no code in this class touches it.
     */
    var viewModel: SimulatorScreenViewModel? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the outcome of the awaited call, success or failure, for buildFooterData to check
        // when it resumes.
        this.result = result
        // Setting the sign bit marks a resume while the low bits keep the step, so label 1 becomes
        // -2147483647.
        label = label or Int.MIN_VALUE
        return SimulatorScreenViewModel.buildFooterData(null, this)
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
