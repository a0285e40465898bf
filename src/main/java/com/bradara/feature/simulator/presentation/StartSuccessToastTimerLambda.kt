// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/** Coroutine block of startSuccessToastTimer in [SimulatorScreenViewModel.manageJobForNewToastStatus]: hides the toast after the display duration. */
internal class StartSuccessToastTimerLambda(
    private val viewModel: SimulatorScreenViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 at launch; 1 once the wait has begun.
     */
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as StartSuccessToastTimerLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Only the view model is copied into the new instance; the scope argument is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val lambda = StartSuccessToastTimerLambda(viewModel, completion as Continuation<Any?>?) as Continuation<*>
        return (lambda as Continuation<Unit?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The duration is read once, when the timer starts, so later changes to
                // toastDurationMillis do not stretch a running timer.
                val displayDuration = viewModel.toastDurationMillis
                label = 1
                // With a duration of 3000 ms, the toast is cleared about three seconds after
                // launch; cancelling during the wait makes branch 1 rethrow, so this timer leaves
                // the toast in place.
                if (suspend { delay(displayDuration) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Uses the view model's current state at the end of the wait, which keeps whatever changed
        // meanwhile; if there is no state yet, nothing is updated.
        viewModel.currentState?.let {
            viewModel.updateUiState(
                it.copy(
                    simulatorPageData = it.simulatorPageData.copy(toastMessage = null)
                )
            )
        }
        return Unit
    }
}
