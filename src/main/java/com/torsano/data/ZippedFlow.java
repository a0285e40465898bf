/*
 * Flow that collects any source flow through a PairCollector holding the downstream collector, the
 * mapper and the filter list. The wrapper is made per collect call, while all collections share
 * the mapper and filters.
 */
package com.torsano.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ZippedFlow implements Flow {

    public final Flow source;
    public final StorytellerStore mapper;
    public final List filters;
    public ZippedFlow(
        Flow source,
        StorytellerStore mapper,
        List filters
    ) {
        this.source = source;
        this.mapper = mapper;
        this.filters = filters;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
       PairCollector collectorWrapper = new PairCollector(
          collector,
          this.mapper,
          this.filters
        );
        Object collect = this.source.collect(collectorWrapper, continuation);
      // Suspension marker goes back so the caller's coroutine suspends; a completed collection
      // yields Unit.
      return (collect == CoroutineSingletons.COROUTINE_SUSPENDED)
          ? collect
          : Unit.INSTANCE;
    }
}
