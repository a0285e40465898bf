/*
 * Flow wrapper that, on collect, wraps the downstream collector in a FilteringCollector given this
 * flow's tag. It then collects the source flow through that wrapper, so every value from the
 * source reaches the downstream collector only by way of the FilteringCollector.
 */
package com.torsano.ui.customviews;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow {
    public final Flow sourceFlow;
    public final String tag;

    public TaggedFlow(Flow sourceFlow, String tag) {
        this.sourceFlow = sourceFlow;
        this.tag = tag;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        FilteringCollector filteringCollector = new FilteringCollector(collector, this.tag);
        Object result = this.sourceFlow.collect(filteringCollector, continuation);
        // If the source collection suspended, the suspension marker must be passed up so the
        // caller resumes later. Otherwise collection has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
