/*
 * Couples a state flow with a PageViewModel. On each collection, a new DatasourceManager, built
 * from the downstream collector and the view model, is subscribed upstream and receives every
 * state.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCombinedFlow implements Flow {
    public final StateFlow upstream;
    public final PageViewModel viewModel;

    public StateCombinedFlow(StateFlow stateFlow, PageViewModel pageViewModel) {
        this.upstream = stateFlow;
        this.viewModel = pageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new DatasourceManager(flowCollector, this.viewModel), continuation);
        // COROUTINE_SUSPENDED must reach the caller unchanged for suspension to work; completion
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
