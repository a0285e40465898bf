/*
 * Couples a state flow with a StoryPageViewModel. Each collection subscribes a new
 * StateTransformCollector, built from the downstream collector and the view model, so every
 * upstream state is routed through it.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateTransformFlow implements Flow {
    public final StateFlow upstream;
    public final StoryPageViewModel viewModel;

    public StateTransformFlow(StateFlow stateFlow, StoryPageViewModel storyPageViewModel) {
        this.upstream = stateFlow;
        this.viewModel = storyPageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StateTransformCollector(flowCollector, this.viewModel), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed
        // result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
