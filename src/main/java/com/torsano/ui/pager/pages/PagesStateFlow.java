/*
 * Couples a state flow with a StoryPageViewModel. Each collection creates a PagesStateCollector
 * from the downstream collector and that view model, and subscribes it upstream so every emitted
 * state passes through it.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class PagesStateFlow implements Flow {
    public final StateFlow upstream;
    public final StoryPageViewModel viewModel;

    public PagesStateFlow(StateFlow stateFlow, StoryPageViewModel storyPageViewModel) {
        this.upstream = stateFlow;
        this.viewModel = storyPageViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PagesStateCollector(flowCollector, this.viewModel), continuation);
        // A suspension marker goes back to the caller as is; otherwise the call reports Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
