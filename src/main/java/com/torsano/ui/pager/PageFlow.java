/*
 * Wraps an upstream Flow so that collection runs through a TrueOnlyCollector built around the
 * caller's collector.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PageFlow implements Flow {
    public final Flow upstream;

    public PageFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new TrueOnlyCollector(flowCollector), continuation);
        // A suspension marker is returned as it is, so the caller suspends. Otherwise collection
        // has finished and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
