/*
 * Flow adapter that collects a wrapped channel-backed flow through a FilteringChannelCollector
 * built from the downstream collector and a tag. Collection completes with Unit unless the inner
 * collect suspends.
 */
package com.torsano.cliprefactoring.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public final class FilteredChannelFlow implements Flow {
  public final Flow flow;
  public final String tag;

  public FilteredChannelFlow(Flow flow, String tag) {
    this.flow = flow;
    this.tag = tag;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // The wrapped flow is cast to ChannelFlow, so it must be one at runtime. A new collector
    // wrapper is created for each collect call.
    Object object =
        ((ChannelFlow)flow).collect(new FilteringChannelCollector(collector, tag), continuation);
    // Passing the suspension marker straight up lets the coroutine machinery resume later. Any
    // other result means collection finished, which is reported as Unit.
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
    return Unit.INSTANCE;
  }
}
