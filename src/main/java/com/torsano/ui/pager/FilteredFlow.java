/*
 * Builds a cold Flow over a filterNotNull flow: each collection wraps the downstream collector
 * with the stored fragment in a StoryIdFilterCollector, which receives every upstream value.
 */
package com.torsano.ui.pager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1;

public final class FilteredFlow implements Flow {
    /**
     * This upstream is the flow made by the kotlinx filterNotNull operator, so null values are
     * dropped before StoryIdFilterCollector sees anything.
     */
    public final FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 upstream;
    public final StoryFragment fragment;

    public FilteredFlow(FlowKt__TransformKt$filterNotNull$$inlined$unsafeTransform$1 upstream, StoryFragment storyPagerFragment) {
        this.upstream = upstream;
        this.fragment = storyPagerFragment;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new StoryIdFilterCollector(flowCollector, this.fragment), continuation);
        // COROUTINE_SUSPENDED is passed through unchanged so the caller can suspend; otherwise
        // Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
