/*
 * Last stage of a stack fixed by the source field types: this flow over UnwrappedFlow, over
 * TransformedFlow, over CombinedFlow. Collecting here makes the combine source feed
 * AdFilteringCollector, then TransformingCollector, UnwrappingCollector and FilteredListCollector,
 * which holds the caller's collector, mapper and filters.
 */
package com.torsano.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteredListFlow implements Flow {

    public final UnwrappedFlow source;
    public final StorytellerStore mapper;
    public final List filters;
    public FilteredListFlow(UnwrappedFlow source, StorytellerStore mapper, List filters) {
        this.source = source;
        this.mapper = mapper;
        this.filters = filters;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        FilteredListCollector collectorWrapper = new FilteredListCollector(collector, this.mapper, this.filters);
        Object collect = this.source.collect(collectorWrapper, continuation);
        // Suspension marker is passed back unchanged; otherwise Unit.
        return (collect == CoroutineSingletons.COROUTINE_SUSPENDED) ? collect : Unit.INSTANCE;
    }
}
