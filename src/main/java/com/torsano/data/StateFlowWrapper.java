/*
 * Flow that collects a MutableStateFlow through a PagerCollector wrapping the downstream
 * collector. As with any state flow, the collector first receives the current value.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowWrapper implements Flow {

    public final MutableStateFlow state;
    public StateFlowWrapper(MutableStateFlow state) {
        this.state = state;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        PagerCollector pagerCollector = new PagerCollector(collector);
        // A state flow's collect never completes normally; collection runs until it is cancelled
        // or a collector throws.
        Object collectedState = this.state.collect(pagerCollector, continuation);
        return collectedState == CoroutineSingletons.COROUTINE_SUSPENDED ? collectedState : Unit.INSTANCE;
    }
}
