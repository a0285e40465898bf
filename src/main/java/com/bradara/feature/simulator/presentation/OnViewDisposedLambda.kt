// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/** Coroutine block of [SimulatorScreenViewModel.onViewDisposed]: stores the user's simulations. */
internal class OnViewDisposedLambda(
    private val viewModel: SimulatorScreenViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before storing starts; 1 after storeSimulations has been called.
     */
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh instance is made for each call, so each launch runs its own state machine from
        // step 0.
        return (create(p1, p2) as OnViewDisposedLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        // The coroutine scope passed as value is not kept; only the view model is carried over.
        val lambda = OnViewDisposedLambda(viewModel, completion as Continuation<Any?>?) as Continuation<*>
        return (lambda as Continuation<Unit?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Both storage and simulations are read from the view model at the moment the
                // block starts.
                val storage = viewModel.userSimulationDataStorage
                val simulations = viewModel.userSimulationDataManager.simulations
                label = 1
                // If storing suspends, this returns COROUTINE_SUSPENDED, and the storage call
                // later resumes this lambda at step 1.
                if (storage.storeSimulations(simulations, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            // Rethrows any error or cancellation from storeSimulations to the launching coroutine.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
