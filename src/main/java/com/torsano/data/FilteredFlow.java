/*
 * Flow that collects a WrappingFlow through a FilteringCollector holding the downstream collector,
 * the mapper and the filter list. A new wrapper is built on every collect call, but all
 * collections share the same mapper and the same list object.
 */
package com.torsano.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredFlow implements Flow {

    public final WrappingFlow source;
    public final StorytellerStore mapper;
    public final List filters;
    public FilteredFlow(
        WrappingFlow source,
        StorytellerStore mapper,
        List filters
    ) {
        this.source = source;
        this.mapper = mapper;
        this.filters = filters;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        FilteringCollector filterCollectorObject = new FilteringCollector(
            collector,
            this.mapper,
            this.filters
        );
        Object collectorObject = this.source.collect(
            filterCollectorObject,
            continuation
        );
        // Hands back the suspension marker so the calling coroutine suspends; a collection that
        // finishes without suspending yields Unit.
        return (collectorObject == CoroutineSingletons.COROUTINE_SUSPENDED)
            ? collectorObject
            : Unit.INSTANCE;
    }
}
