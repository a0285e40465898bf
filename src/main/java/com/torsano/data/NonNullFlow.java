/*
 * Flow wrapper that collects the source flow through a NonNullCollector wrapping the downstream
 * collector, with a new collector for every collect call.
 */
package com.torsano.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class NonNullFlow implements Flow {
  public final Flow source;

  public NonNullFlow(Flow source) {
    this.source = source;
  }

  @Override
  public Object collect(FlowCollector FlowCollector, Continuation Continuation) {
    final NonNullCollector NonNullCollector = new NonNullCollector(FlowCollector);
    Object objectTmp = source.collect(NonNullCollector, Continuation);
    // If upstream collection suspends, its marker is returned as is; otherwise collection has
    // finished and Unit is returned.
    if (objectTmp == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return objectTmp;
    }
    return Unit.INSTANCE;
  }
}
