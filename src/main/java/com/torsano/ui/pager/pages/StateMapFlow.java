/*
 * Couples a state flow with an EngagementPageFragment. Each collection subscribes a new
 * StateMapCollector, holding the downstream collector and the fragment, so emitted states reach
 * downstream only through it.
 */
package com.torsano.ui.pager.pages;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class StateMapFlow implements Flow {
    public final StateFlow upstream;
    public final EngagementPageFragment fragment;

    public StateMapFlow(StateFlow stateFlow, EngagementPageFragment engagementPageFragment) {
        this.upstream = stateFlow;
        this.fragment = engagementPageFragment;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StateMapCollector(flowCollector, this.fragment), continuation);
        // A suspended upstream call returns its marker unchanged so the caller resumes later; a
        // finished one yields Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
