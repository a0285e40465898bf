// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bradara.feature.simulator.presentation

import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure

/** Coroutine block of [SimulatorScreenViewModel.onSyncAllClick]. */
internal class OnSyncAllClickLambda(
    private val data: SimulatorUiStateData,
    private val viewModel: SimulatorScreenViewModel,
    private val simulations: LinkedHashMap<*, *>,
    private val matches: List<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 at launch; 1 while the 2500 ms wait is in progress or after it has ended.
     */
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as OnSyncAllClickLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Every update here starts from data, the state captured when the lambda was
                // built, and not from the view model's latest state.
                val pageData = data.simulatorPageData
                val header = pageData.headerInfo
                // Only a SycnAllButton gets the interim update; any other button type, or no
                // button, goes straight to the wait.
                val syncButton = header.button as? SimulatorPageData.HeaderInfoData.SycnAllButton
                if (syncButton != null) {
                    // The interim state keeps the same button text with second argument true;
                    // everything else stays as in data.
                    viewModel.updateUiState(
                        data
                            .copy(
                                simulatorPageData = pageData.copy(
                                    headerInfo = header
                                        .copy(
                                            button = SimulatorPageData.HeaderInfoData.SycnAllButton(
                                                syncButton.text,
                                                true
                                            )
                                        )
                                )
                            )
                    )
                }
                // Set before the wait so that the resume after it enters branch 1.
                label = 1
                // delay suspends for 2500 ms; if the coroutine is cancelled meanwhile, branch 1
                // rethrows and the final update below is skipped.
                if (suspend { delay(2500L) }.startCoroutineUninterceptedOrReturn(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached after the wait; this is built from data again, so the interim button state is
        // replaced, and setting the button to null removes it.
        val pageDataAfter = data.simulatorPageData
        // The page data takes the given simulations and a toast message derived from them.
        val updatedPageData = pageDataAfter.copy(
            headerInfo = pageDataAfter.headerInfo.copy(button = null),
            matchesByMatchDays = simulations,
            toastMessage = viewModel.buildToastMessage(simulations)
        )
        // Table rows are rebuilt from matches and pushed in the same update as the new page data.
        viewModel.updateUiState(
            data
                .copy(
                    tableData = viewModel.buildTableRows(matches),
                    simulatorPageData = updatedPageData
                )
        )
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val lambda = OnSyncAllClickLambda(
            data, viewModel, simulations, matches, completion as Continuation<Any?>?
        ) as Continuation<*>
        return (lambda as Continuation<Unit?>)
    }
}
