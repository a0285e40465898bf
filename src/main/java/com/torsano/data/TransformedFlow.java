/*
 * Flow that collects a CombinedFlow through a TransformingCollector built from the downstream
 * collector and the mapper. The wrapper is new per collect call, while the mapper is shared by
 * every collection.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {

    public final CombinedFlow source;
    public final StorytellerStore mapper;
    public TransformedFlow(CombinedFlow source, StorytellerStore mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        TransformingCollector collectorWrapper = new TransformingCollector(collector, this.mapper);
        Object collect = this.source.collect(collectorWrapper, continuation);
        // Suspension marker goes back to the caller; otherwise collection ends with Unit.
        return (collect == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect : Unit.INSTANCE;
    }
}
