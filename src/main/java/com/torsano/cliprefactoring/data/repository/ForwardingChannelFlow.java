package com.torsano.cliprefactoring.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * Flow adapter that collects a wrapped channel-backed flow through a ChannelCollector that wraps
 * the downstream collector. It propagates suspension and otherwise completes with Unit.
 */
public final class ForwardingChannelFlow implements Flow {
  public final Flow flow;

  public ForwardingChannelFlow(Flow flow) {
    this.flow = flow;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // The wrapped flow must be a ChannelFlow at runtime, or this cast throws ClassCastException
    // before any value is collected.
    Object object = ((ChannelFlow)flow).collect(new ChannelCollector(collector), continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
    return Unit.INSTANCE;
  }
}
