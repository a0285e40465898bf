/*
 * Flow that collects a transformLatest channel flow through a LatestValueCollector wrapping the
 * downstream collector, with one wrapper per collect call.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class LatestFlow implements Flow {

    public final ChannelFlowTransformLatest source;
    public LatestFlow(ChannelFlowTransformLatest source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        LatestValueCollector latestCollectorObject = new LatestValueCollector(collector);
        Object collectObject = this.source.collect(latestCollectorObject, continuation);
        // Suspension marker is returned so the caller suspends; a finished collection gives Unit.
        return collectObject == CoroutineSingletons.COROUTINE_SUSPENDED ? collectObject : Unit.INSTANCE;
    }
}
