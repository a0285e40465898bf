/*
 * Flow that collects a shared flow through a SharedFlowCollector wrapping the downstream
 * collector. The constructor requires a SharedFlowImpl, but the field keeps it as a SharedFlow.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SharedFlowWrapper implements Flow {

    public final SharedFlow shared;
    public SharedFlowWrapper(SharedFlowImpl shared) {
        this.shared = shared;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        SharedFlowCollector sharedCollector = new SharedFlowCollector(collector);
        // A shared flow's collect never completes normally, so this call stays suspended until it
        // is cancelled or a collector throws.
        Object collected = this.shared.collect(sharedCollector, continuation);
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
