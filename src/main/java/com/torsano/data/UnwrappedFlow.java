/*
 * Flow that collects a TransformedFlow through an UnwrappingCollector wrapping the downstream
 * collector, one per collect call.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnwrappedFlow implements Flow {

    public final TransformedFlow source;
    public UnwrappedFlow(TransformedFlow source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        UnwrappingCollector unboxObj = new UnwrappingCollector(collector);
        Object collectObj = this.source.collect(unboxObj, continuation);
        // Passes the suspension marker back so the caller suspends; otherwise Unit.
        return (collectObj == CoroutineSingletons.COROUTINE_SUSPENDED) ? collectObj : Unit.INSTANCE;
    }
}
