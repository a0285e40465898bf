// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/** Coroutine block that passes each received match update to [SimulatorScreenViewModel.onMatchUpdateReceived]. */
internal class MatchUpdateLambda(private val viewModel: SimulatorScreenViewModel, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<MatchUnitUiModel, Continuation<Unit>, Any?> {
    /**
     * The update this instance was created for; it is set in create and cleared on the first step.
     */
    private var matchUnit: MatchUnitUiModel? = null
    private var label = 0

    override fun invoke(p1: MatchUnitUiModel, p2: Continuation<Unit>): Any? {
        // A new instance is made for each update, so two updates never share matchUnit or label.
        return (create(p1, p2) as MatchUpdateLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        // Read before the field is cleared; on resume (label 1) this holds null, but it is no
        // longer used by then.
        val matchUpdate = matchUnit
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Once the field is cleared, a suspended instance no longer references the update
                // itself.
                matchUnit = null
                label = 1
                // onMatchUpdateReceived gets this lambda as its continuation, so when it finishes
                // it resumes here at label 1; if it finishes without suspending, the branch falls
                // through to return Unit.
                if (SimulatorScreenViewModel.onMatchUpdateReceived(matchUpdate, viewModel, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = MatchUpdateLambda(viewModel, completion as Continuation<Any?>)
        lambda.matchUnit = value as MatchUnitUiModel?
        return lambda
    }
}
