/*
 * Exposes a MutableStateFlow as a Flow. Each collector is wrapped in a PageFilterCollector that
 * also receives the PageViewModel given at construction.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PresenterBoundStateFlow implements Flow {
    public final MutableStateFlow stateFlow;
    public final PageViewModel viewModel;

    public PresenterBoundStateFlow(MutableStateFlow stateFlow, PageViewModel viewModel) {
        this.stateFlow = stateFlow;
        this.viewModel = viewModel;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new wrapper is built on each collect call, so every collector gets its own wrapper,
        // all bound to the same view model. Suspension markers are passed through unchanged.
        Object collect = this.stateFlow.collect(new PageFilterCollector(flowCollector, this.viewModel), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
