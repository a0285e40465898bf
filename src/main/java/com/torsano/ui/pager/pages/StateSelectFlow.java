/*
 * Couples a state flow with a PageViewModel. Each collection builds a new UnfollowStateReset from
 * the downstream collector and the view model, and subscribes it upstream to receive every state.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateSelectFlow implements Flow {
    public final StateFlow upstream;
    public final PageViewModel viewModel;

    public StateSelectFlow(StateFlow stateFlow, PageViewModel pageViewModel) {
        this.upstream = stateFlow;
        this.viewModel = pageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new UnfollowStateReset(flowCollector, this.viewModel), continuation);
        // COROUTINE_SUSPENDED goes back unchanged so the coroutine can suspend; otherwise Unit is
        // returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
