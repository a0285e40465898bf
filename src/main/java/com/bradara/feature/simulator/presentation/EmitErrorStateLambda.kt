// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.core.utils.UIState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/** Coroutine block of [SimulatorScreenViewModel.emitErrorState]: emits an error UI state. */
internal class EmitErrorStateLambda(
    private val viewModel: SimulatorScreenViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * State machine step in invokeSuspend: 0 before the emit starts, 1 once the emit has been
     * started and may be awaited.
     */
    private var label = 0

    /**
     * Each call builds a fresh instance bound to the caller's continuation, so label is never
     * shared between launches, and then runs step 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as EmitErrorStateLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // label is set to 1 before the block starts, so if emit suspends, resuming this
                // continuation lands in the branch that checks its outcome.
                label = 1
                // The block runs at once on the current thread with this lambda as its
                // continuation; COROUTINE_SUSPENDED means emit is still waiting, and returning
                // that value suspends the caller too.
                if (suspend {
                        viewModel.state.emit(UIState.Error())
                    }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended
                ) {
                    return coroutine_suspended
                }
            }
            // Rethrows a failure from emit, such as cancellation, instead of returning Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val lambda = EmitErrorStateLambda(viewModel, completion as Continuation<Any?>?) as Continuation<*>
        return (lambda as Continuation<Unit?>)
    }
}
