package com.torsano.cliprefactoring.domain.usecase.clip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Flow adapter over a read-only StateFlow that collects it through a ClipFeedMappingCollector
 * wrapping the downstream collector. It passes suspension through and otherwise returns Unit.
 */
public final class ClipStateFlow implements Flow {
  public final StateFlow stateFlow;

  public ClipStateFlow(StateFlow stateFlow) {
    this.stateFlow = stateFlow;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Every collect call creates its own ClipFeedMappingCollector around the given collector.
    Object object = stateFlow.collect(new ClipFeedMappingCollector(collector), continuation);
    // Returning the suspension marker unchanged lets the caller's coroutine resume once collection
    // continues.
    if (object == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
    return Unit.INSTANCE;
  }
}
