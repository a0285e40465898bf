/*
 * Exposes a MutableStateFlow as a plain Flow whose collectors are wrapped in a
 * FalseFilterCollector.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowWrapper implements Flow {
    public final MutableStateFlow stateFlow;

    public StateFlowWrapper(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.stateFlow.collect(new FalseFilterCollector(flowCollector), continuation);
        // The suspension marker is returned unchanged, and any other result becomes Unit, as the
        // Java form of a suspend function requires.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
