/*
 * Exposes a SharedFlow as a Flow and feeds each collector through a StoryIdFilter bound to the
 * StoryFragment passed in.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

public final class SharedPageFlow implements Flow {
    public final SharedFlow sharedFlow;
    public final StoryFragment viewModel;

    public SharedPageFlow(SharedFlow sharedFlow, StoryFragment viewModel) {
        this.sharedFlow = sharedFlow;
        this.viewModel = viewModel;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Collecting a SharedFlow never completes normally, so in practice this call returns the
        // suspension marker or throws on cancellation. A new filter is created for each collector.
        Object collect = this.sharedFlow.collect(new StoryIdFilter(flowCollector, this.viewModel), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
