/*
 * Adapts a mutable state flow into a cold Flow: for each collection, upstream values reach the
 * downstream collector only through a fresh NonNullStringMapper wrapped around it.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutablePagesFlow implements Flow {
    public final MutableStateFlow upstream;

    public MutablePagesFlow(MutableStateFlow mutableStateFlow) {
        this.upstream = mutableStateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new NonNullStringMapper(flowCollector), continuation);
        // Keeping COROUTINE_SUSPENDED intact lets the caller's coroutine suspend and resume; any
        // other result is normalised to Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
