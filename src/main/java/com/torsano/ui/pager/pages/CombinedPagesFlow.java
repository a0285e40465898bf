/*
 * Wraps any Flow so that each collection routes upstream values through a CombinedPagesCollector
 * built around the downstream collector.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedPagesFlow implements Flow {
    public final Flow upstream;

    public CombinedPagesFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new CombinedPagesCollector(flowCollector), continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any completed
        // result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
