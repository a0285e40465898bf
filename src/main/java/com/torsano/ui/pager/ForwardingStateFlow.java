/*
 * Exposes a MutableStateFlow as a plain Flow. Values reach each collector through a
 * FilterFalseCollector wrapped around it.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ForwardingStateFlow implements Flow {
    public final MutableStateFlow stateFlow;

    public ForwardingStateFlow(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.stateFlow.collect(new FilterFalseCollector(flowCollector), continuation);
        // Under the Kotlin suspend convention, a COROUTINE_SUSPENDED marker must be passed up
        // unchanged, and any other completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
