/*
 * Chains onto MutablePagesMapFlow: each collection subscribes a NullIfMinusOneCollector, wrapping
 * the downstream collector, to that flow. Values therefore pass through PagesMapCollector first.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedPagesFlow implements Flow {
    public final MutablePagesMapFlow upstream;

    public MappedPagesFlow(MutablePagesMapFlow mutablePagesMapFlow) {
        this.upstream = mutablePagesMapFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new NullIfMinusOneCollector(flowCollector), continuation);
        // A suspension marker goes back to the caller untouched; otherwise Unit is returned to
        // signal completion.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
