/*
 * Gives a mutable state flow a cold Flow face: every collection wraps the downstream collector in
 * a TimestampCollector before subscribing upstream, so no extra state is shared between
 * collections.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowAdapter implements Flow {
    public final MutableStateFlow upstream;

    public StateFlowAdapter(MutableStateFlow mutableStateFlow) {
        this.upstream = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new TimestampCollector(flowCollector), continuation);
        // A suspension marker must be returned unchanged so the coroutine machinery can resume;
        // any finished result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
