/*
 * Cold Flow over a state flow with no extra state: each collection wraps the downstream collector
 * in a new StatePagesCollector and subscribes it upstream.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StatePagesFlow implements Flow {
    public final StateFlow upstream;

    public StatePagesFlow(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StatePagesCollector(flowCollector), continuation);
        // The suspension marker is passed through as is; any other result is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
