package com.torsano.cliprefactoring.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow adapter that collects a MutableStateFlow through a StateCollector wrapping the downstream
 * collector. It hands back the suspension marker unchanged and otherwise returns Unit.
 */
public final class ForwardingStateFlow implements Flow {
  public final MutableStateFlow stateFlow;

  public ForwardingStateFlow(MutableStateFlow stateFlow) {
    this.stateFlow = stateFlow;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Each collect call builds its own StateCollector around the caller's collector. The result is
    // checked only for the suspension marker.
    Object object = stateFlow.collect(new StateCollector(collector), continuation);
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
    return Unit.INSTANCE;
  }
}
