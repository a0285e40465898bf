// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [buildNewSimulationValue][SimulatorScreenViewModel.buildNewSimulationValue]. */
internal class BuildNewSimulationValueContinuation : ContinuationImpl {
    /**
     * viewModel, match, score and matchId are filled and read only by buildNewSimulationValue,
     * which keeps its values here while it is suspended.
     */
    var viewModel: SimulatorScreenViewModel? = null
    var match: SimulatorPanelMatchUiModel? = null
    var score: BaseScoreData? = null
    var matchId: String? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the sign bit and keeps the step in the low bits, so step 2
        // becomes -2147483646; this lets the function tell a resume of its own continuation from a
        // new call.
        label = label or Int.MIN_VALUE
        return SimulatorScreenViewModel.buildNewSimulationValue(
            null, null, null, null, null, this
        )
    }

    constructor(completion: Continuation<Any?>?) : super(completion) {}
}
