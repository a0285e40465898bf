/*
 * Exposes a MutableStateFlow as a plain Flow and feeds each collector through a
 * VisibilityFilterCollector that wraps it.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageStateFlow implements Flow {
    public final MutableStateFlow stateFlow;

    public PageStateFlow(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A StateFlow's collect never completes normally, so this call either returns the
        // suspension marker or throws on cancellation. The Unit branch exists only to satisfy the
        // suspend convention.
        Object collect = this.stateFlow.collect(new VisibilityFilterCollector(flowCollector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
