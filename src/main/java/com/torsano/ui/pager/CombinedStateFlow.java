/*
 * Turns a mutable state flow into a cold Flow: each collection wraps the downstream collector and
 * the stored fragment in a VisibilityFilterCollector2 and lets the upstream feed that wrapper.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CombinedStateFlow implements Flow {
    public final MutableStateFlow upstream;
    public final StoryFragment fragment;

    public CombinedStateFlow(MutableStateFlow mutableStateFlow, StoryFragment storyPagerFragment) {
        this.upstream = mutableStateFlow;
        this.fragment = storyPagerFragment;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new VisibilityFilterCollector2(flowCollector, this.fragment), continuation);
        // A suspended upstream call must hand the COROUTINE_SUSPENDED marker back unchanged so the
        // caller's coroutine resumes later; any other result is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
