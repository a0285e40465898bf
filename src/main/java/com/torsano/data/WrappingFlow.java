/*
 * Flow that collects a StorySourceFlow through a NonAdStoryFilter wrapping the downstream
 * collector, creating a new filter for every collection.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappingFlow implements Flow {
  public final StorySourceFlow source;

  public WrappingFlow(StorySourceFlow source) {
    this.source = source;
  }

  @Override
  public Object collect(FlowCollector FlowCollector, Continuation Continuation) {
    final NonAdStoryFilter NonAdStoryFilter = new NonAdStoryFilter(FlowCollector);
    Object objectTmp = source.collect(NonAdStoryFilter, Continuation);
    // When upstream collection suspends, the marker is returned so the caller suspends too;
    // otherwise Unit is returned.
    if (objectTmp == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objectTmp;
    }
    return Unit.INSTANCE;
  }
}
