/*
 * Flow that collects a NonNullFlow through a ConvertingCollector built from the downstream
 * collector and the mapper. Each collect call gets its own wrapper, while every collection shares
 * the one mapper.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow implements Flow {

    public final StorytellerStore mapper;
    public final NonNullFlow source;

    public ConvertedFlow(
        NonNullFlow source,
        StorytellerStore mapper
    ) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ConvertingCollector collectorWrapper = new ConvertingCollector(
            collector,
            this.mapper
        );
        Object collect = this.source.collect(
            collectorWrapper,
            continuation
        );
      // The suspension marker goes back so the caller suspends; otherwise collection ends with
      // Unit.
      return (collect == CoroutineSingletons.COROUTINE_SUSPENDED)
          ? collect
          : Unit.INSTANCE;
    }
}
