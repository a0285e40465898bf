/*
 * Cold Flow over a read-only state flow: each collection wraps the downstream collector in a new
 * PagesFlowCollector and subscribes that wrapper upstream.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class PagesFlowWrapper implements Flow {
    public final StateFlow upstream;

    public PagesFlowWrapper(StateFlow stateFlow) {
        this.upstream = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new PagesFlowCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller can suspend; any other result
        // becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
